/*
 * A city within a province, holding its counties.
 */
package com.cn.rentera.gamefun.bean.address;

import java.util.List;

public class City extends AddressItemBean {
    public List<County> counties;
}
