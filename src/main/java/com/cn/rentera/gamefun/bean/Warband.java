/*
 * Holds an id, name and image; EventDetail and GameMatchQuiz each embed two of these.
 */
package com.cn.rentera.gamefun.bean;

public class Warband {
    public String image;
    public int id;
    public String name;


}
