/*
 * Order record holding goods fields, coinNum, status and time strings, with card fields and
 * recipient fields kept side by side.
 */
package com.cn.rentera.gamefun.bean;

public class MallConsumption {
    public int goodsType;
    public String orderNo;
    public String goodsName;
    public String cardNumber; //卡号  线下消费返回卡号、密码  线上消费返回收件人、收件人手机号、收货地址
    public int accountId;
    public String deliveTime;
    public String mobile;
    public String name;
    public int status;
    public String address;
    /**
     * cardPassword pairs with cardNumber above, while mobile, name and address form the other
     * group of fields.
     */
    public String cardPassword;
    public String createTime;

    public int goodsId;
    public String goodsThumbnail;
    public int coinNum;
    public int id;


}
