/*
 * Answer envelope whose data is an unpaged list of T.
 */
package com.cn.rentera.gamefun.bean.base;

import java.util.List;

public class ListBean<T> extends BaseBean {
    public List<T> data;
}
