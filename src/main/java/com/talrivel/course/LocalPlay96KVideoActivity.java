/*
 * Plays a downloaded file from DOWNLOAD_PATH as video or, when the intent's type is AUDIO, as
 * audio. initComponent reads the file name and title from the intent, finds the player and
 * configures it, and also starts preparing the file through MediaServer. When a prepared URL comes
 * back, it is stored in mUrlMap under the key that matches the type and the player starts. Audio
 * results go through LocalPlayPreparedListener, which reads mUrlMap, mVideoPlayer and name from
 * this activity directly. onPause pauses playback, and onDestroy releases the players and the
 * orientation listener.
 */
package com.talrivel.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.koo96.sdk.MediaServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.video.Const96k;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.hnje.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementing Const96k gives access to DOWNLOAD_PATH and the URL keys.
 */
public class LocalPlay96KVideoActivity extends BaseActivity implements Const96k {
    @Override
    protected void initData() {

    }

    SpeedVideoPlayer mVideoPlayer;
    String name;
    private OrientationUtils orientationUtils;
    private String url;
    /**
     * Shared with LocalPlayPreparedListener: it holds one entry, stored under VIDEO_ONE_LOW or
     * AUDIO_ONE_LOW depending on the type.
     */
    Map<Integer, String> mUrlMap = new HashMap<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_local_play_96k;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponent() {
        // getIntentManage must run first because getUrlFromSdk, called from initVideoPlayer,
        // builds the file path from url.
        getIntentManage();
        mVideoPlayer = findViewById(R.id.videoPlayer);
        initVideoPlayer();
    }

    @Override
    protected void addListener() {

    }

    private void getIntentManage() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("name");

        // keep only the file name of the given path
        String[] strings = url.split("/");
        // For "a/b/c.mp4" this keeps "c.mp4", and a value with no slash is kept as it is; the
        // "url" extra must be present, or the split throws.
        url = strings[strings.length - 1];
    }

    private void initVideoPlayer() {
        getUrlFromSdk();
        GSYVideoType.setShowType(4);
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setHasSwitchSize(false);
        mVideoPlayer.setHasChanel(false);
        mVideoPlayer.setHasTypeSWitch(false);
        //增加返回监听
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置旋转
        orientationUtils.resolveByClick();

        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    private void getUrlFromSdk() {
        String filepath = DOWNLOAD_PATH + "/" + url;

        // VIDEO_ONE_LOW is the default type, and it is replaced only for the AUDIO case.
        mVideoPlayer.setType(VIDEO_ONE_LOW);
        if ("AUDIO".equals(getIntent().getStringExtra("type"))) {
            mVideoPlayer.setType(AUDIO_ONE_LOW);
            // Audio is prepared with different arguments and handled by LocalPlayPreparedListener,
            // and the return skips the video request below.
            MediaServer.prepareLocalFileAsync(filepath, 3, 10, new LocalPlayPreparedListener(this));
            return;
        }

        MediaServer.prepareLocalFileAsync(filepath, 1, 10,
                new MediaServer.OnPreparedListener() {
                    @Override
                    public void onPrepared(JSONObject jsonObject) {}

                    @Override
                    public void onPrepared(String url) {
                        // The prepared URL is stored only under VIDEO_ONE_LOW. onError does
                        // nothing, so a failure leaves the player idle with no message.
                        mUrlMap.put(VIDEO_ONE_LOW, url);

                        mVideoPlayer.setUp(mUrlMap, false, name);
                        mVideoPlayer.startPlayLogic();
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // GSYVideoManager.onPause pauses the current playback when the page leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        // orientationUtils is null only if initComponent never ran, so the release is skipped in
        // that case.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
