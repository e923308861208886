/*
 * Each of the eight callbacks here has an empty body. A subclass's call to super therefore has no
 * effect, and any player event it does not override is dropped silently.
 */
package com.talrivel.course.video;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * @说明:播放器回调的空实现, 子类只重写需要的方法(并调用super)
 */
public class SpeedVideoAllCallBack implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    /**
     * Playback errors are ignored unless a subclass overrides this.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
