/*
 * Gives a 16:9 height from the screen width in pixels, e.g. 1080 px wide gives 607.5.
 */
package com.talrivel.utils;

import android.content.Context;

/**
 * 尺寸工具
 */
public class DensityUtil {

    /**
     * 直播图片高度：屏幕宽度的 9/16
     */
    public static float getHomeLiveListImageHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * 9f / 16;
    }
}
