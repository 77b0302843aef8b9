/*
 * One question with title, answer, userAnswer and its SubjectsAnswer items; flag is typed Object.
 */
package com.cn.rentera.gamefun.bean;

import java.util.List;

public class Subjects {
    public String title;
    public String answer;
    public int id;
    public Object flag;
    public String userAnswer;
    public List<SubjectsAnswer> items;
}
