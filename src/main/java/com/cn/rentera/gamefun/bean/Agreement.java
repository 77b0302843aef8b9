/*
 * Name and content string pair, both null until assigned; VipInfo embeds one.
 */
package com.cn.rentera.gamefun.bean;

public class Agreement {
    public String name;
    public String content;
}
