/*
 * Three booleans for ali, wechat and qq, each false until it is set.
 */
package com.cn.rentera.gamefun.bean;

public class ThirdParty {
    public boolean ali;
    public boolean wechat;
    public boolean qq;
}
