/*
 * Holds an invite token and URL, with totalNum and totalCoin stored as long values.
 */
package com.cn.rentera.gamefun.bean;

public class Invite {
    public String inviteToken;
    public long totalNum;
    public long totalCoin;
    public String inviteUrl;
}
