/*
 * Binds the views of a course details layout into the activity's fields and sends clicks on six of
 * those views to the activity's single onClick method. The constructor looks up each view in the
 * given root, so a missing id or a view of the wrong class fails at bind time rather than on first
 * use. Each clickable view is also kept in a field of its own, so that unbind can later detach its
 * listener. unbind nulls the activity's fields, removes all six listeners and may run only once,
 * since a second call throws.
 */
package com.talrivel.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.course.video.SpeedVideoPlayer;
import com.talrivel.hnje.R;

public class CourseDetails96kActivity_ViewBinding implements Unbinder {
  private CourseDetails96kActivity target;

  /**
   * Each of these six View fields holds one clickable view. They are set in the constructor and
   * kept only so that unbind can clear that view's listener.
   */
  private View view2131231244;

  private View view2131231008;

  private View view2131232290;

  private View view2131231070;

  private View view2131231086;

  private View view2131231067;

  @UiThread
  public CourseDetails96kActivity_ViewBinding(CourseDetails96kActivity target) {
    // This form searches the whole window, so it only works after the activity's content view has
    // been set; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetails96kActivity_ViewBinding(final CourseDetails96kActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", SpeedVideoPlayer.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.download_layout, "method 'onClick'");
    view2131231244 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset, so a quick double tap across these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick with the tapped view, so the activity has
        // to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    view2131232290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_introduce, "method 'onClick'");
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhang, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_discuss, "method 'onClick'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The download, collect and share layouts are looked up a second time here, so each is both a
    // click target above and an entry in this list, in this order.
    target.layoutList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'layoutList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'layoutList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'layoutList'", LinearLayout.class));
    // The three course tabs reach the activity in the order introduce, zhang, discuss, so code
    // that indexes textViewList depends on this order.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.course_introduce, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.course_zhang, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.course_discuss, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetails96kActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.collectImage = null;
    target.collectText = null;
    target.viewPager = null;
    target.layoutList = null;
    target.textViewList = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131232290.setOnClickListener(null);
    view2131232290 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
  }
}
