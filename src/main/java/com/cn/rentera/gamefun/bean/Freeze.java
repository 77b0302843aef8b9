/*
 * Pairs a phone string with an integer fz value.
 */
package com.cn.rentera.gamefun.bean;

public class Freeze {
    public String phone;
    public int fz;
}
