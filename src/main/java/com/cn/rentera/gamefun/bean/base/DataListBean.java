/*
 * Answer envelope whose data is one page that holds a list of T.
 */
package com.cn.rentera.gamefun.bean.base;

public class DataListBean<T> extends BaseBean {
    public DataListDataBean<T> data;
}
