/*
 * Full view of one match: two Warband objects with their matching ids and scores, a category,
 * status codes, four indexed bonus and singleLimit values, and a list of Attribute tallies.
 */
package com.cn.rentera.gamefun.bean;

import java.util.List;

public class EventDetail {
    public int bonus1;
    public String bg;
    /**
     * The singleLimit fields are Integer, so they can stay null, while the int bonus fields
     * default to 0.
     */
    public Integer singleLimit3;
    public Integer singleLimit1;
    public Integer singleLimit2;
    public Integer singleLimit0;
    public EventCategory category;
    public int warbandId2;
    public int scene;
    public int bonus3;
    public int id;
    public int frequency;
    public Warband warband1;
    public String name;
    public int settleStatus;
    public int warbandId1;
    public Warband warband2;
    public int categoryId;
    public int score2;
    public int bonus2;
    public String videoUrl;
    public int score1;
    public int bonus0;
    public int matchStatus;
    public List<Attribute> datas;
    public String matchStartTime;


}
