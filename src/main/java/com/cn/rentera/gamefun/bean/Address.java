/*
 * Mutable address record with province, city, area, detailed text, name, mobile and a defaultFlag.
 * The id and accountId fields stay 0 until they are set.
 */
package com.cn.rentera.gamefun.bean;

public class Address {
    public String area;
    public String mobile;
    public boolean defaultFlag;
    public String createTime;
    public int id;
    public String name;
    public String city;
    public String province;
    public String detailed;
    public int accountId;
}
