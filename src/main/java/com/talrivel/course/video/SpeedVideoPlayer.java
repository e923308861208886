/*
 * Extends the standard GSY player with a title label, three switch labels and a bottom SeekBar,
 * all built in code by init. Playback addresses live in a map keyed by Const96k type codes, and
 * mType is the current key. Each switch flips one bit of mType and plays the address stored under
 * the new key, resuming at the same position if playback was running. The seek bar is refreshed
 * once a second by a runnable that setStateAndUi posts only while the state is playing.
 */
package com.talrivel.course.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * @说明:课程播放器 地址表的key见Const96k(0-3视频, 4-7音频; +2为线路二, +1为高清),
 * 播放当前key的地址; 右上角可切换音视频、线路、清晰度; 底部进度条可拖动(可锁定)
 */
public class SpeedVideoPlayer extends StandardGSYVideoPlayer implements Const96k {

    /**
     * Starts empty, so a switch pressed before the map setUp finds no address and only shows a
     * toast.
     */
    private Map<Integer, String> mUrlMap = new HashMap<>();
    /**
     * Changes only through setType, which also refreshes the switch labels.
     */
    private int mType = VIDEO_ONE_LOW;
    private boolean mIsPerfectInfo = true;
    private TextView mTitleText, mTypeSwitch, mChanelSwitch, mSizeSwitch;
    private SeekBar mSeekBar;

    /**
     * 播放中每秒刷新进度条
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Resetting the max on every tick keeps the bar's millisecond range matched to
            // whatever media is loaded now, including after switchUrl replaces it.
            mSeekBar.setMax(mMediaPlayer.getDuration());
            mSeekBar.setProgress(getCurrentPositionWhenPlaying());
            // Reschedules itself. setStateAndUi removes the callback on every state change, which
            // ends the loop once the state is no longer playing.
            postDelayed(this, 1000);
        }
    };

    public SpeedVideoPlayer(Context context) {
        super(context);
        init();
    }

    public SpeedVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 48dp in pixels, for example 144 px at density 3.0. The title uses it as its left margin
        // and a quarter of it (36 px) as its top margin, and the seek bar uses it as its right
        // margin.
        int margin = (int) (48 * getResources().getDisplayMetrics().density);
        mTitleText = new TextView(getContext());
        mTitleText.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        titleParams.leftMargin = margin;
        titleParams.topMargin = margin / 4;
        addView(mTitleText, titleParams);
        LinearLayout switchLayout = new LinearLayout(getContext());
        // Each switch gets the bit it toggles: AUDIO_ONE_LOW for audio or video, VIDEO_TWO_LOW for
        // the route and VIDEO_ONE_HIGH for quality, matching the checks in showSwitchText.
        mTypeSwitch = addSwitch(switchLayout, AUDIO_ONE_LOW);
        mChanelSwitch = addSwitch(switchLayout, VIDEO_TWO_LOW);
        mSizeSwitch = addSwitch(switchLayout, VIDEO_ONE_HIGH);
        addView(switchLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        mSeekBar = new SeekBar(getContext());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only on user drags, and only once the position is above zero, so the
                // runnable's setProgress calls never feed back into seekTo.
                if (fromUser && getCurrentPositionWhenPlaying() > 0) {
                    mMediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.rightMargin = margin;
        addView(mSeekBar, params);
        showSwitchText();
    }

    /**
     * 切换按钮: 点击后播放当前key翻转该位后的地址
     */
    private TextView addSwitch(LinearLayout layout, final int bit) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setPadding(16, 16, 16, 16);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // XOR toggles only this bit, so pressing the same switch twice returns to the
                // original key; from VIDEO_ONE_LOW the route switch asks for VIDEO_ONE_LOW ^
                // VIDEO_TWO_LOW.
                switchUrl(mType ^ bit);
            }
        });
        layout.addView(textView);
        return textView;
    }

    private void switchUrl(int type) {
        String url = mUrlMap.get(type);
        if (url == null) {
            Toast.makeText(getContext(), "暂无该地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Position and playing state are read before setUp resets the player. A paused or stopped
        // player only gets the new address prepared, not started.
        int position = getCurrentPositionWhenPlaying();
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        setType(type);
        setUp(url, false, mTitle);
        if (playing) {
            setSeekOnStart(position);
            startPlayLogic();
        }
    }

    private void showSwitchText() {
        mTypeSwitch.setText(mType >= AUDIO_ONE_LOW ? "音频" : "视频");
        mChanelSwitch.setText((mType & VIDEO_TWO_LOW) != 0 ? "线路二" : "线路一");
        mSizeSwitch.setText((mType & VIDEO_ONE_HIGH) != 0 ? "高清" : "流畅");
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mTitleText.setText(title);
        return super.setUp(url, cacheWithPlay, title);
    }

    /**
     * 设置地址表并准备当前key的地址; 表中没有当前key时改用表中第一个
     */
    public boolean setUp(Map<Integer, String> urlMap, boolean cacheWithPlay, String title) {
        mUrlMap = urlMap;
        // Falls back to the first key in the map's iteration order, which for a HashMap follows
        // hashing rather than insertion. An empty map keeps mType and hands a null URL to setUp.
        if (!urlMap.containsKey(mType) && !urlMap.isEmpty()) {
            setType(urlMap.keySet().iterator().next());
        }
        return setUp(urlMap.get(mType), cacheWithPlay, title);
    }

    /**
     * @param fileType 课时类型, 音频课时由调用方先setType(AUDIO_ONE_LOW)
     */
    public boolean setUp(Map<Integer, String> urlMap, boolean cacheWithPlay, String fileType, String title) {
        // Forwards only urlMap, cacheWithPlay and title, so the audio or video choice comes from
        // the key already set through setType.
        return setUp(urlMap, cacheWithPlay, title);
    }

    /**
     * @param type Const96k中的key
     */
    public void setType(int type) {
        mType = type;
        showSwitchText();
    }

    public void setHasTypeSWitch(boolean has) {
        mTypeSwitch.setVisibility(has ? VISIBLE : GONE);
    }

    public void setHasChanel(boolean has) {
        mChanelSwitch.setVisibility(has ? VISIBLE : GONE);
    }

    public void setHasSwitchSize(boolean has) {
        mSizeSwitch.setVisibility(has ? VISIBLE : GONE);
    }

    /**
     * false时不能拖动进度(刷课未学完)
     */
    public void setSeekBarEnabled(boolean enabled) {
        mSeekBar.setEnabled(enabled);
    }

    /**
     * 用户信息未完善时点击播放只提示
     */
    public void setIsPerfectInfo(boolean isPerfectInfo) {
        mIsPerfectInfo = isPerfectInfo;
    }

    @Override
    protected void clickStartIcon() {
        // The start button does nothing but show a toast until the flag is true again.
        if (!mIsPerfectInfo) {
            Toast.makeText(getContext(), "请完善用户信息", Toast.LENGTH_SHORT).show();
            return;
        }
        super.clickStartIcon();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Removing first keeps at most one refresh pending, because this runs on every state
        // change, including repeated playing states.
        removeCallbacks(mProgressRunnable);
        if (state == CURRENT_STATE_PLAYING) {
            post(mProgressRunnable);
        }
    }
}
