/*
 * Pairs an id with a coinNum integer, both defaulting to 0.
 */
package com.cn.rentera.gamefun.bean;

public class GameReward {
    public int coinNum;
    public int id;
}
