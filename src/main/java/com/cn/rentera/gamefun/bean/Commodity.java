/*
 * Item summary holding name, thumbnail, coinNum, stock and id; the numbers default to 0.
 */
package com.cn.rentera.gamefun.bean;

public class Commodity {
    public int coinNum;
    public String name;
    public int stock;
    public String thumbnail;
    public int id;

}
