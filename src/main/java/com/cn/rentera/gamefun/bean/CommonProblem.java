/*
 * Titled content entry with integer freeze and sort values and a createTime string.
 */
package com.cn.rentera.gamefun.bean;

public class CommonProblem {
    public int id;
    public String title;
    public String content;
    public int freeze;
    public int sort;
    public String createTime;
}
