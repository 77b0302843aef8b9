/*
 * One answer entry holding match details, category name and image, betsCost, cardNum, grade and
 * status.
 */
package com.cn.rentera.gamefun.bean;

public class MineAnswer {
    /**
     * gainCoin is typed Object, so a caller must check its runtime type before using it as a
     * number.
     */
    public Object gainCoin;
    public int scene;
    public int betsCost;
    public String matchStartTime;
    public String createTime;
    public int grade;
    public String categoryImage;
    public int matchStatus;
    public String categoryName;
    public int cardNum;
    public int status;
    public int id;
    public int frequency;
    public String name;


}
