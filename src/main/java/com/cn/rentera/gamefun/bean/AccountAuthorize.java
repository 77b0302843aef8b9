/*
 * Plain holder that pairs a token string with a bindStatus flag, which defaults to false.
 */
package com.cn.rentera.gamefun.bean;

public class AccountAuthorize {
    public String token;
    public boolean bindStatus;
}
