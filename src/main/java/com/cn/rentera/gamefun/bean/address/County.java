/*
 * A county, the lowest region level; it adds nothing to AddressItemBean.
 */
package com.cn.rentera.gamefun.bean.address;

public class County extends AddressItemBean {
}
