/*
 * Repeats Commodity's fields and adds sellNum, type, images and details strings; it is not a
 * subclass of Commodity.
 */
package com.cn.rentera.gamefun.bean;

public class CommodityDetail {
    public int sellNum;
    public String name;
    public int coinNum;
    public int stock;
    public String images;
    public int type;
    public String thumbnail;
    public String details;
    public int id;
}
