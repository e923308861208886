// Stand-in for GSYVideoPlayer's GSYVideoManager (written from the app's calls, not the library's code):
// pauses and resumes the player that prepared last, without firing its click callbacks.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void onPause() {
        if (GSYVideoPlayer.sCurrent != null) GSYVideoPlayer.sCurrent.onVideoPause();
    }

    public static void onResume() {
        if (GSYVideoPlayer.sCurrent != null) GSYVideoPlayer.sCurrent.onVideoResume();
    }
}
