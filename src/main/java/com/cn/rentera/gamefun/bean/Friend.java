/*
 * Friend entry with nickname, head image, online flag, letter and optional game fields; gameId is
 * Integer, so it may be null.
 */
package com.cn.rentera.gamefun.bean;

public class Friend {
    public int accountId;
    public String nickName;
    public String headImage;
    public String gameName;
    public int type;
    public Integer gameId;
    public boolean online;
    public String letter;

}
