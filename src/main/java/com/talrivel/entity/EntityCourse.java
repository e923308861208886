/*
 * Course record with getters only, filled when Gson parses a PublicEntity, where it appears as
 * EntityPublic.course and in courseList. It is Serializable so it can be passed in a Bundle or
 * Intent.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程
 */
public class EntityCourse implements Serializable {
    private int id;
    private String name;
    private String mobileLogo; //课程图片
    private int isBrushClass; //刷课标记 0/1
    /**
     * Kept as text, so callers parse the minute count themselves.
     */
    private String takttime; //验证码间隔(分钟)
    private double currentPrice; //现价, 0 免费
    private double sourcePrice; //原价
    private String context; //课程介绍(html)
    private List<EntityPublic> teacherList; //讲师

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public int getIsBrushClass() {
        return isBrushClass;
    }

    public String getTakttime() {
        return takttime;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public double getSourcePrice() {
        return sourcePrice;
    }

    public String getContext() {
        return context;
    }

    public List<EntityPublic> getTeacherList() {
        return teacherList;
    }
}
