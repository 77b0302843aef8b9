package com.cn.rentera.gamefun.bean.base;

import java.util.List;

/**
 * One page of a paged list; an empty list means there is no more.
 */
public class DataListDataBean<T> {
    public List<T> list;
}
