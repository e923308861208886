/*
 * Live course tree parsed by Gson inside LiveEntity, with the same class serving for the course,
 * its lessons and its teachers. The course level uses name, logo, price and the lesson counts.
 * Lessons use the towLive fields, the play status and url, and teachers use career. Only getters
 * exist, so instances are read-only once parsed.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直播课程, 其课时 (towList, livingList) 和讲师 (teacherList)
 */
public class EntityLive implements Serializable {
    private int id;
    private String name;
    private String logo;
    private double currentPrice;
    private boolean isOk; //已购买
    private String context; //课程介绍(html)
    /**
     * Held as text, so it must be parsed with this pattern before times can be compared.
     */
    private String courseBeginTime; //yyyy-MM-dd HH:mm:ss
    private int lessionnum; //课时总数
    private int endCount; //已结束课时数
    private List<EntityLive> teacherList;
    private List<EntityLive> towList; //全部课时
    private List<EntityLive> livingList; //直播中的课时
    private String towLiveName; //课时名
    private int livePlayStatu; //1: 直播中, 2: 未开始, 3: 回放
    private String url; //回放视频码
    private String liveToken;
    private String towLiveBeginTime;
    private String towLiveEndTime;
    private String career; //讲师介绍

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Gson binds the JSON field isOk by field name, so the getter's doubled prefix does not affect
     * parsing.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public String getContext() {
        return context;
    }

    public String getCourseBeginTime() {
        return courseBeginTime;
    }

    public int getLessionnum() {
        return lessionnum;
    }

    public int getEndCount() {
        return endCount;
    }

    public List<EntityLive> getTeacherList() {
        return teacherList;
    }

    public List<EntityLive> getTowList() {
        return towList;
    }

    public List<EntityLive> getLivingList() {
        return livingList;
    }

    public String getTowLiveName() {
        return towLiveName;
    }

    public int getLivePlayStatu() {
        return livePlayStatu;
    }

    public String getUrl() {
        return url;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public String getTowLiveBeginTime() {
        return towLiveBeginTime;
    }

    public String getTowLiveEndTime() {
        return towLiveEndTime;
    }

    public String getCareer() {
        return career;
    }
}
