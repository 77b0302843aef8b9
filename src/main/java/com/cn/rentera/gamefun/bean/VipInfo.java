/*
 * Combines a vip1Tovip2 string with one embedded Agreement object.
 */
package com.cn.rentera.gamefun.bean;

public class VipInfo {
    public String vip1Tovip2;
    public Agreement agreement;
}
