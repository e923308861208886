// Stand-in for GSYVideoPlayer's GSYVideoPlayer (written from the app's calls, not the library's code):
// the playback core of the player view; one android.media.MediaPlayer per prepared URL.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

public abstract class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    /** The player that prepared last: GSYVideoManager pauses/resumes it, releaseAllVideos releases it. */
    static GSYVideoPlayer sCurrent;

    protected String mUrl = "";
    protected String mTitle = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected long mSeekOnStart;
    protected boolean mPauseBeforePrepared;
    protected MediaPlayer mMediaPlayer;
    protected StandardVideoAllCallBack mVideoAllCallBack;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) sCurrent.releaseVideo();
    }

    /** Stops what this player plays and keeps url and title for startPlayLogic; false for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releaseVideo();
        mUrl = url == null ? "" : url;
        mTitle = title;
        return mUrl.length() > 0;
    }

    public void startPlayLogic() {
        startPrepare(mUrl);
    }

    /** Releases the old MediaPlayer and prepares url in a new one; once prepared it starts (at mSeekOnStart). */
    protected void startPrepare(String url) {
        if (sCurrent != null) sCurrent.releaseVideo();
        releaseVideo();
        mUrl = url;
        sCurrent = this;
        final MediaPlayer mp = mMediaPlayer = new MediaPlayer();
        mp.setOnPreparedListener(m -> {
            if (m != mMediaPlayer) return;
            if (mSeekOnStart > 0) m.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
            m.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            if (mPauseBeforePrepared) onVideoPause();
        });
        mp.setOnCompletionListener(m -> {
            if (m != mMediaPlayer) return;
            setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
            if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        });
        mp.setOnErrorListener((m, what, extra) -> {
            if (m == mMediaPlayer) playError();
            return true;
        });
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            playError();
        }
    }

    private void playError() {
        mMediaPlayer.release();
        mMediaPlayer = null;
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    /** Pauses playback (a pause while preparing takes effect once prepared). Fires no callback. */
    protected void onVideoPause() {
        mPauseBeforePrepared = mCurrentState == CURRENT_STATE_PREPAREING;
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        mMediaPlayer.pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    protected void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void releaseVideo() {
        if (mMediaPlayer != null) mMediaPlayer.release();
        mMediaPlayer = null;
        mPauseBeforePrepared = false;
        if (sCurrent == this) sCurrent = null;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** 0 normal, 1 preparing, 2 playing, 5 paused, 6 completed, 7 error. */
    public int getCurrentState() {
        return mCurrentState;
    }

    /** Position in ms while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        boolean on = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        return on && mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /** Position in ms that the next prepared URL starts at. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }
}
