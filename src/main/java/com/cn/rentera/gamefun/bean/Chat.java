/*
 * One chat message holding its content, creation time, head image and target account id.
 */
package com.cn.rentera.gamefun.bean;

public class Chat {
    public int type;// 0-发送者 ; 1-接受者
    public int toAccountId;
    public String content;
    public String createTime;
    public String head;
    public int id;

}
