/*
 * Detailed game record with counters, text fields, a screenshots string and an isCollect flag.
 * assessStatus is Integer, so it may be null, while the int counters default to 0.
 */
package com.cn.rentera.gamefun.bean;

public class GameDetail {
    public int commentNum;
    public int treadNum;
    public String name;
    public String url;
    public int giftNum;
    public String information;
    public String createTime;
    public String image;
    public String screenshots;
    public String icon;
    public String introduce;
    public int copyright;
    public boolean isCollect;
    public Integer assessStatus;
    public int id;
    public String synopsis;
    public int popularityNum;
    public int zanNum;

}
