/*
 * Named tally split into left and right sides, each with a count and an integer percentage, tied
 * to a contest by contestId. EventDetail holds a list of these.
 */
package com.cn.rentera.gamefun.bean;

public class Attribute {
    public int rightPercentage;
    public int leftPercentage;
    public int leftNum;
    public int rightNum;
    public String createTime;
    public String name;
    public int contestId;
    public int id;
}
