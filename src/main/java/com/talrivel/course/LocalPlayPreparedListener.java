package com.talrivel.course;

import com.koo96.sdk.MediaServer;
import com.talrivel.course.video.Const96k;

import org.json.JSONObject;

/**
 * Stores a prepared local URL in the activity's map under AUDIO_ONE_LOW and starts playback. It
 * reads the activity's package-private fields directly.
 */
class LocalPlayPreparedListener implements MediaServer.OnPreparedListener {
    final LocalPlay96KVideoActivity activity;

    LocalPlayPreparedListener(LocalPlay96KVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(JSONObject jsonObject) {
    }

    @Override
    public void onPrepared(String url) {
        //音频文件
        activity.mUrlMap.put(Const96k.AUDIO_ONE_LOW, url);

        activity.mVideoPlayer.setUp(activity.mUrlMap, false, activity.name);
        activity.mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onError() {
    }
}
