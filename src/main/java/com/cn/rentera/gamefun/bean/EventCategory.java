/*
 * Category with name, num count, image and background image; EventDetail references one.
 */
package com.cn.rentera.gamefun.bean;

public class EventCategory {
    public String image;
    public int num;
    public String name;
    public String bgImage;
    public int id;
}
