/*
 * Holds one download's info and its event type code in final fields, so the pair is posted as one
 * message.
 */
package com.talrivel.course.service;

import com.koo96.sdk.DownloadInfo;

/**
 * 下载事件，type: 1 进度或状态变化，3 删除
 */
public class DownloadEvent {
    public final DownloadInfo info;
    public final int type;

    public DownloadEvent(DownloadInfo info, int type) {
        this.info = info;
        this.type = type;
    }
}
