// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (written from the app's calls, not the library's code):
// the player view with a surface, a thumbnail, back / play-pause / fullscreen buttons and window fullscreen.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Unlike the library's player, which inflates its layout and builds a new player instance for
 * window fullscreen, this view builds its SurfaceView, thumbnail layer and three ImageViews in
 * code, and startWindowFullscreen detaches this same view into the activity's content, keeping its
 * old parent, index and params so clearFullscreen can put it back. The display is attached by
 * whichever comes second: surface creation or a new MediaPlayer in startPrepare. setStateAndUi
 * swaps the play/pause icon and shows the thumbnail in every state but playing and paused.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    /** The player now in window fullscreen, if any. */
    private static StandardGSYVideoPlayer sFullscreen;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true, mIsTouchWigetFull = true;
    protected SurfaceView mSurfaceView;
    protected FrameLayout mThumbImageViewLayout;
    protected ImageView mStartButton, mBackButton, mFullscreenButton;
    private boolean mSurfaceReady;
    private ViewGroup mOldParent;
    private int mOldIndex;
    private ViewGroup.LayoutParams mOldParams;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(getContext());
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceReady = true;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceReady = false;
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            }
        });
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbImageViewLayout = new FrameLayout(getContext());
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // In fullscreen the back button leaves fullscreen; otherwise it runs the app's listener.
        mBackButton = new ImageView(getContext()) {
            @Override
            public boolean performClick() {
                if (!mIfCurrentIsFullscreen) return super.performClick();
                clearFullscreen();
                return true;
            }
        };
        mStartButton = new ImageView(getContext());
        mFullscreenButton = new ImageView(getContext());
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addButton(mBackButton, android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        addButton(mStartButton, android.R.drawable.ic_media_play, size, Gravity.CENTER);
        addButton(mFullscreenButton, android.R.drawable.ic_menu_crop, size, Gravity.BOTTOM | Gravity.END);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
    }

    private void addButton(ImageView button, int icon, int size, int gravity) {
        button.setImageResource(icon);
        button.setClickable(true);
        addView(button, new LayoutParams(size, size, gravity));
    }

    /** Playing -> pause (onClickStop), paused -> resume (onClickResume), idle/complete/error -> play. */
    protected void clickStartIcon() {
        StandardVideoAllCallBack cb = mVideoAllCallBack;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickStopFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickStop(mUrl, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
            if (cb != null && mIfCurrentIsFullscreen) cb.onClickResumeFullscreen(mUrl, mTitle, this);
            else if (cb != null) cb.onClickResume(mUrl, mTitle, this);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    @Override
    protected void startPrepare(String url) {
        super.startPrepare(url);
        if (mSurfaceReady && mMediaPlayer != null) mMediaPlayer.setDisplay(mSurfaceView.getHolder());
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        boolean thumb = state != CURRENT_STATE_PLAYING && state != CURRENT_STATE_PAUSE;
        mThumbImageViewLayout.setVisibility(thumb ? VISIBLE : INVISIBLE);
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Shown over the surface until playback starts. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Swipe gestures (seek etc.) allowed in the normal view; the stand-in only keeps the flag. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** As setIsTouchWiget, in fullscreen. */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Moves this player over the whole content of the activity; actionBar and statusBar are not used. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) return;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        mOldParent = (ViewGroup) getParent();
        mOldIndex = mOldParent.indexOfChild(this);
        mOldParams = getLayoutParams();
        mOldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        sFullscreen = this;
    }

    /** Puts the player back where it was and fires onQuitFullscreen. */
    protected void clearFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        mOldParent.addView(this, mOldIndex, mOldParams);
        mOldParent = null;
        mIfCurrentIsFullscreen = false;
        sFullscreen = null;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Leaves window fullscreen in this activity; false if no player of it is fullscreen. */
    public static boolean backFromWindowFull(Context context) {
        if (sFullscreen == null || !(context instanceof Activity)
                || sFullscreen.getRootView() != ((Activity) context).getWindow().getDecorView()) {
            return false;
        }
        sFullscreen.clearFullscreen();
        return true;
    }
}
