/*
 * Plays back a recorded live session full screen in a SpeedVideoPlayer. onCreate keeps the screen
 * on and hides the status bar, and initData sets up the player and passes the playback URL and
 * title from the launching intent to getUrlFromSdk. That method makes two asynchronous MediaServer
 * requests for the same URL, and both write into one shared map of stream URLs. Only the second
 * request's callback hands the map to the player and starts playback. onDestroy releases every
 * player instance.
 */
package com.talrivel.course;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.koo96.sdk.MediaServer;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.talrivel.base.BaseActivity;
import com.talrivel.course.video.Const96k;
import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.hnje.R;
import com.talrivel.utils.IToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: <直播回看播放页面><br>
 */
public class LiveBackLookActivity extends BaseActivity {

    /**
     * Filled by LiveBackLookActivity_ViewBinding from R.id.videoPlayer; it stays null until that
     * binding has run.
     */
    @BindView(R.id.videoPlayer)
    SpeedVideoPlayer mVideoPlayer;
    @Override
    protected int initContentView() {
        return R.layout.activity_live_back_look;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both window flags are set before super.onCreate, so they are already in place when the
        // base class sets up the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponent() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {
        // Turning OrientationUtils off keeps device rotation from changing the player's
        // orientation; the instance is not kept, so nothing releases it later.
        new OrientationUtils(this, mVideoPlayer).setEnable(false);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.setHasChanel(false);
        mVideoPlayer.setHasTypeSWitch(false);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page is already full screen, so the full screen toggle is hidden.
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // This runs once, so returning to the page keeps the playback where it is. The extra keys
        // must match the sender exactly, "wacthBackUrl" included.
        getUrlFromSdk(getIntent().getStringExtra("wacthBackUrl"), getIntent().getStringExtra("liveName"));
    }

    private void getUrlFromSdk(String url, final String liveName) {
        // The request with false fills the ONE keys, and the request with true the TWO keys. Only
        // the second callback starts playback, so entries from the first are present only if it
        // answered earlier.
        final Map<Integer, String> mUrlMap = new HashMap<>();
        // Both listeners write into the one HashMap, and the order of the two callbacks decides
        // what the map holds when playback starts.
        MediaServer.prepareNetworkStreamAsync(url, false, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(JSONObject result) {
                // A null result adds nothing and leaves the loading indicator to the other
                // request.
                if(null != result) {
                    try {
                        //极速
                        mUrlMap.put(Const96k.VIDEO_ONE_LOW, result.getString("video_low_url"));
                        //高速
                        mUrlMap.put(Const96k.VIDEO_ONE_HIGH, result.getString("video_high_url"));
                        //音频文件
                        if (result.has("mp3_audio_url")){
                            // The audio key is added only when the response has mp3_audio_url, so
                            // it can be absent from the map.
                            mUrlMap.put(Const96k.AUDIO_ONE_LOW, result.getString("mp3_audio_url"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed read leaves the map partly filled, for example only the low URL.
                        Log.i("qqqqqqq", "onPrepared: "+e);
                    }
                }
            }
            @Override
            public void onPrepared(String s) {

            }
            @Override
            public void onError() {
                // Either request failing dismisses the loading indicator, but a failure here does
                // not stop the second request from starting playback.
                cancelLoading();
            }
        });
        MediaServer.prepareNetworkStreamAsync(url, true, new MediaServer.OnPreparedListener() {
            @Override
            public void onPrepared(JSONObject result) {
                // The indicator is dismissed as soon as this answer arrives, before the result is
                // checked or playback begins.
                cancelLoading();
                try {
                    // The player type is set to VIDEO_ONE_LOW, a key that only the first request
                    // fills, while this callback fills the TWO keys.
                    mVideoPlayer.setType(Const96k.VIDEO_ONE_LOW);
                    if(null != result) {
                        //极速
                        mUrlMap.put(Const96k.VIDEO_TWO_LOW, result.getString("video_low_url"));
                        //高速
                        mUrlMap.put(Const96k.VIDEO_TWO_HIGH, result.getString("video_high_url"));
                        //音频文件
                        if (result.has("mp3_audio_url")) {
                            mUrlMap.put(Const96k.AUDIO_TWO_LOW, result.getString("mp3_audio_url"));
                        }
                    }
                    // setUp is reached even when result is null, so the map may hold only the
                    // first request's entries, or none at all.
                    mVideoPlayer.setUp(mUrlMap, false, "VIDEO", liveName);
                    mVideoPlayer.startPlayLogic();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("qqqqqqq", "onPrepared: "+e);
                    // Any exception while reading the result or starting the player ends in a
                    // single failure toast and no playback.
                    IToast.show(LiveBackLookActivity.this, "加载失败");
                }
            }
            @Override
            public void onPrepared(String s) {

            }
            @Override
            public void onError() {
                cancelLoading();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing every player instance after the activity is destroyed stops playback.
        GSYVideoPlayer.releaseAllVideos();
    }
}
