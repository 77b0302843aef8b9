package com.cn.rentera.gamefun.bean;

/**
 * Holds only nickname, content and id; no author image or time.
 */
public class GameCommentComment {

    public String nickName;
    public String content;
    public int id;

}
