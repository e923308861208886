/*
 * Lists finished downloads by reusing DownloadingAdapter in finished mode, where the right-hand
 * text shows the media type instead of progress.
 */
package com.talrivel.course.download.adapter;

import android.content.Context;

/**
 * 已下载列表
 */
public class DownloadedAdapter extends DownloadingAdapter {

    public DownloadedAdapter(Context context) {
        super(context, true);
    }
}
