/*
 * Connects JLLiveDetailsActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also gives the back image and the three tab layouts a
 * debouncing click listener that passes the clicked view to onViewClicked. unbind clears those
 * fields and listeners and may be called only once. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set or the required lookups fail.
 */
package com.talrivel.live.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class JLLiveDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private JLLiveDetailsActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131230888;

  private View view2131232445;

  private View view2131231366;

  private View view2131230892;

  @UiThread
  public JLLiveDetailsActivity_ViewBinding(JLLiveDetailsActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLLiveDetailsActivity_ViewBinding(final JLLiveDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type. The quoted text names the field in that error.
    target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
    // A single lookup serves both the field and the click handler, and castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back_img, "field 'back'", ImageView.class);
    view2131230888 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so one
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataText = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'dataText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
    target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", TextView.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
    target.todayLiveTv = Utils.findRequiredViewAsType(source, R.id.today_live_tv, "field 'todayLiveTv'", TextView.class);
    target.todayLiveLine = Utils.findRequiredView(source, R.id.today_live_line, "field 'todayLiveLine'");
    view = Utils.findRequiredView(source, R.id.today_live_layout, "field 'todayLiveLayout' and method 'onViewClicked'");
    target.todayLiveLayout = Utils.castView(view, R.id.today_live_layout, "field 'todayLiveLayout'", LinearLayout.class);
    view2131232445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.freeLiveTv = Utils.findRequiredViewAsType(source, R.id.free_live_tv, "field 'freeLiveTv'", TextView.class);
    target.freeLiveLine = Utils.findRequiredView(source, R.id.free_live_line, "field 'freeLiveLine'");
    view = Utils.findRequiredView(source, R.id.free_live_layout, "field 'freeLiveLayout' and method 'onViewClicked'");
    target.freeLiveLayout = Utils.castView(view, R.id.free_live_layout, "field 'freeLiveLayout'", LinearLayout.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.beforeLiveTv = Utils.findRequiredViewAsType(source, R.id.before_live_tv, "field 'beforeLiveTv'", TextView.class);
    target.beforeLiveLine = Utils.findRequiredView(source, R.id.before_live_line, "field 'beforeLiveLine'");
    view = Utils.findRequiredView(source, R.id.before_live_layout, "field 'beforeLiveLayout' and method 'onViewClicked'");
    target.beforeLiveLayout = Utils.castView(view, R.id.before_live_layout, "field 'beforeLiveLayout'", LinearLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_layout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'", LinearLayout.class);
  }

  /**
   * Detaches the activity from its views, so a destroyed activity keeps no references to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    JLLiveDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBg = null;
    target.back = null;
    target.dataText = null;
    target.timeText = null;
    target.oneLayout = null;
    target.liveTime = null;
    target.twoLayout = null;
    target.todayLiveTv = null;
    target.todayLiveLine = null;
    target.todayLiveLayout = null;
    target.freeLiveTv = null;
    target.freeLiveLine = null;
    target.freeLiveLayout = null;
    target.beforeLiveTv = null;
    target.beforeLiveLine = null;
    target.beforeLiveLayout = null;
    target.fragment_layout = null;

    // Listeners are removed as well, because each one holds the activity through target.
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131232445.setOnClickListener(null);
    view2131232445 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
  }
}
