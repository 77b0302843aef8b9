/*
 * User profile with long coin and card balances, nickname, head image, birth date and VIP time
 * strings. vip1Day and vip2Day are Integer, so they may be null.
 */
package com.cn.rentera.gamefun.bean;

public class UserInfo {
    public long coin1;
    public long coin2;
    public String nickName;
    public Integer vip1Day;
    public String vip2Time;
    public String headImage;
    public String vip1Time;
    public Integer vip2Day;
    public int accountId;
    public String birthDate;
    public String coin2ToCoin1;
    public long cardNum;
    public long coin0;
    public String inviteToken;
    public int noticeNum;



}
