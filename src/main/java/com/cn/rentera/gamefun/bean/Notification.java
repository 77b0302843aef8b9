/*
 * Message with title, content, status and two ids, id and ids, which are kept as separate fields.
 */
package com.cn.rentera.gamefun.bean;

public class Notification {
    public String createTime;
    public int type;//0-系统消息 1-游戏消息
    public String content;
    public int  status;
    public String title;
    public int ids;
    public int id;

}
