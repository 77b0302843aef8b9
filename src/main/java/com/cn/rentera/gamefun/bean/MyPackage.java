/*
 * Redeemed gift package holding a code string, exchangeTime, physicalNum and the game's id, name
 * and icon.
 */
package com.cn.rentera.gamefun.bean;

public class MyPackage {
    public String gameIcon;
    public String code;
    public String exchangeTime;
    public int physicalNum;
    public String name;
    public String synopsis;
    public String gameName;
    public int gameId;
    public int id;

}
