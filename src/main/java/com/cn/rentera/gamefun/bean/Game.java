/*
 * Game summary with icon, image, name, synopsis, url and letter; the type codes are listed inline.
 */
package com.cn.rentera.gamefun.bean;

public class Game {
    public String icon;
    public String name;
    public String image;
    public int id;
    public String letter;
    public String synopsis;
    public int type; // 游戏平台  0、PC 1、PC游戏管家 2、手机安卓 3、手机苹果
    public String url;


}
