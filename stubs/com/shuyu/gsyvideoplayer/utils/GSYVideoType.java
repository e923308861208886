// Stand-in for GSYVideoPlayer's GSYVideoType (written from the app's calls, not the library's code).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** The app asks only for 4 (fill the view); the stand-in's surface always fills the player. */
    public static void setShowType(int type) {
    }
}
