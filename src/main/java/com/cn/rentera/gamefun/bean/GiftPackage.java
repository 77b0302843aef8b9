/*
 * Gift package record with stock, usage and content text, and with the owning game's id, name,
 * synopsis and icon copied in. physicalNum and myPhysical are separate integer counts.
 */
package com.cn.rentera.gamefun.bean;

public class GiftPackage {
    public int id;
    public String url;
    public int gameId;
    public String name;
    public int stock;
    public String usage;
    public String content;
    public int physicalNum;
    public String gameName;
    public String gameSynopsis;
    public int myPhysical;
    public String createTime;
    public String synopsis;
    public String gameIcon;
}
