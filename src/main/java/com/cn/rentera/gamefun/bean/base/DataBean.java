/*
 * Answer envelope whose data field carries a single object of type T.
 */
package com.cn.rentera.gamefun.bean.base;

public class DataBean<T> extends BaseBean {
    public T data;
}
