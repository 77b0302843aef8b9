/*
 * Single key and value string pair held in a Subjects item list.
 */
package com.cn.rentera.gamefun.bean;

public class SubjectsAnswer {
    public String value;
    public String key;
}
