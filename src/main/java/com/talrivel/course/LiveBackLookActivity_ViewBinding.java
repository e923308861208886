/*
 * Finds the video player in the activity's window and stores it in mVideoPlayer, and unbind clears
 * that field again; a second unbind throws.
 */
package com.talrivel.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.hnje.R;

public class LiveBackLookActivity_ViewBinding implements Unbinder {
  private LiveBackLookActivity target;

  @UiThread
  public LiveBackLookActivity_ViewBinding(LiveBackLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBackLookActivity_ViewBinding(LiveBackLookActivity target, View source) {
    this.target = target;

    // This throws if R.id.videoPlayer is missing or is not a SpeedVideoPlayer.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", SpeedVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
