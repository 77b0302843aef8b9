/*
 * Pairs a double price with coinNum, a frozen integer, an id and a creation time.
 */
package com.cn.rentera.gamefun.bean;

public class RechargeList {
    public int coinNum;
    public int frozen;
    public int id;
    public String createTime;
    public double price;
}
