package com.cn.rentera.gamefun.bean;

/**
 * WeChat pay parameters of an order, handed to the WeChat SDK.
 */
public class WxPay {
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
