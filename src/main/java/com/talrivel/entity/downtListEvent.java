/*
 * Posted by CourseDirectoryFragment on each package tap, carrying the package id converted to text
 * by String.valueOf.
 */
package com.talrivel.entity;

/**
 * EventBus 消息: 选中的课程目录(包)id
 */
public class downtListEvent {
    private String msg;

    public downtListEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
