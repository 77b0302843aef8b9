/*
 * Game summary that carries its giftNum count alongside icon, image, name and synopsis.
 */
package com.cn.rentera.gamefun.bean;

public class GiftPackageGame {
    public int giftNum;
    public String icon;
    public int id;
    public String image;
    public String name;
    public String synopsis;

}
