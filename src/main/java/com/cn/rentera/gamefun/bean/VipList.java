/*
 * Entry with a double price, coinNum, giveCoin, dayNum, name and id.
 */
package com.cn.rentera.gamefun.bean;

public class VipList {
    public int coinNum;
    public int dayNum;
    public int giveCoin;
    public String name;
    public int id;
    public double price;
}
