package com.cn.rentera.gamefun.bean.address;

/** One region: a province, city or county. */
public class AddressItemBean {
    public String areaName;
}
