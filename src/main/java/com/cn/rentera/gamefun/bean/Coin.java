/*
 * Groups three integer coin values with a cardNum count, all defaulting to 0.
 */
package com.cn.rentera.gamefun.bean;

public class Coin {
    public int coin0;
    public int coin1;
    public int coin2;
    public int cardNum;

}
