/*
 * Response wrapper for live endpoints, produced by PublicLiveEntityCallback, that pairs the
 * success flag and message with one EntityLive tree.
 */
package com.talrivel.entity;

import java.io.Serializable;

/**
 * 直播接口返回
 */
public class LiveEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityLive entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityLive getEntity() {
        return entity;
    }
}
