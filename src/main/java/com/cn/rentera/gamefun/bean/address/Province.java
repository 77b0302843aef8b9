/*
 * A province at the top of the region tree, holding its cities.
 */
package com.cn.rentera.gamefun.bean.address;

import java.util.List;

public class Province extends AddressItemBean {
    public List<City> cities;
}
