/*
 * Question set split into four indexed Subjects lists with matching singleJoinNum counts. All
 * numbers are Integer, so each can be null rather than 0 when unset.
 */
package com.cn.rentera.gamefun.bean;

import java.util.List;

public class ExamInfo {
    public List<String> useLimit;
    public Integer coin1;
    public Integer cardNum;
    public Integer singleJoinNum0;
    public Integer singleJoinNum2;
    public Integer singleJoinNum1;
    public Integer consumeCoin;
    public Integer singleJoinNum3;

    public List<Subjects> subjects0;
    public List<Subjects> subjects3;
    public List<Subjects> subjects2;
    public List<Subjects> subjects1;




}
