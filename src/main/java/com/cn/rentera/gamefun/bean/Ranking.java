/*
 * Ranked game entry with popularity, zan and tread counts, an isCollect flag and display fields.
 */
package com.cn.rentera.gamefun.bean;

public class Ranking {
    public int popularityNum;
    public boolean isCollect;
    public int zanNum;
    public String name;
    public String icon;
    public int treadNum;
    public String synopsis;
    public int id;
    public String url;
}
