/*
 * Match summary holding both Warband objects with their ids and scores, plus status, scene and
 * frequency. The category name and image are copied in as strings rather than held as an
 * EventCategory.
 */
package com.cn.rentera.gamefun.bean;

public class GameMatchQuiz {
    public int scene;
    public int warbandId2;
    public Warband warband1;
    public String matchStartTime;
    public int score2;
    public int score1;
    public int matchStatus;
    public String categoryImage;
    public Warband warband2;
    public int id;
    public int frequency;
    public String name;
    public int warbandId1;
    public String categoryName;


}
