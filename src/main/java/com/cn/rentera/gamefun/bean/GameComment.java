/*
 * Top-level comment with author, content, zan and comment counts, and a zan flag, with its replies
 * held in two GameCommentComment lists.
 */
package com.cn.rentera.gamefun.bean;

import java.util.ArrayList;
import java.util.List;

public class GameComment {
    public int commentNum;
    public List<GameCommentComment> list;
    public int zanNum;
    public String createTime;
    public String nickName;
    public String content;
    public int id;
    public String headImage;
    public boolean isZan;
    /**
     * allList starts as an empty ArrayList and isAll as false, while list stays null until it is
     * assigned.
     */
    public List<GameCommentComment> allList = new ArrayList<>();
    public boolean isAll = false;
}
