/*
 * Carries cardNum, proportion and coin1 integers plus an introduce text string.
 */
package com.cn.rentera.gamefun.bean;

public class DoubleCardInfo {
    public int cardNum;
    public int proportion;
    public int coin1;
    public String introduce;
}
