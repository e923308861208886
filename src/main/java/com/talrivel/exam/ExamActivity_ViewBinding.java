/*
 * Wires ExamActivity's view fields to views found by resource id under a source view, and sends
 * clicks on eight of them to the activity's single onViewClicked method. The constructor looks up
 * each view and casts it to the field's type. For clickable views it also stores the view in a
 * view-prefixed field and attaches a debouncing listener. unbind reverses all of this.
 * Construction needs the layout to be in place already, and unbind may run only once per binding,
 * after which the activity's view fields are null.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ExamActivity target;

  /**
   * Each view-prefixed field keeps one clickable view found in the constructor so unbind can
   * detach its listener later.
   */
  private View view2131230843;

  private View view2131232192;

  private View view2131231758;

  private View view2131231772;

  private View view2131232253;

  private View view2131231285;

  private View view2131231015;

  private View view2131232220;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window; the
   * content view must already be set or the required lookups fail.
   */
  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", ListView.class);
    target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessment' and method 'onViewClicked'");
    target.assessment = Utils.castView(view, R.id.assessment_layout, "field 'assessment'", LinearLayout.class);
    view2131230843 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener; a click that arrives while an earlier debounced click is still
    // pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record_layout, "field 'record'", LinearLayout.class);
    view2131232192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131231772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'rightLayout' and method 'onViewClicked'");
    target.rightLayout = Utils.castView(view, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    view2131232220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text inside right_layout is bound for display only and gets no listener of its own here.
    target.shequ_text = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'shequ_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_layout, "field 'school_layout' and method 'onViewClicked'");
    target.school_layout = Utils.castView(view, R.id.school_layout, "field 'school_layout'", LinearLayout.class);
    view2131232253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.school_text = Utils.findRequiredViewAsType(source, R.id.school_text, "field 'school_text'", TextView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although lastTimeText is a TextView, it is clickable like the layouts. onViewClicked
    // receives it with id last_time_text, so that method must tell all eight sources apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.last_time_text, "field 'lastTimeText' and method 'onViewClicked'");
    target.lastTimeText = Utils.castView(view, R.id.last_time_text, "field 'lastTimeText'", TextView.class);
    view2131231758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two are plain lookups with no listener, so unbind only nulls their fields and has
    // nothing to detach.
    target.head_exal = Utils.findRequiredViewAsType(source, R.id.head_exal, "field 'head_exal'", LinearLayout.class);
    target.exam_DrawerLayout = Utils.findRequiredViewAsType(source, R.id.exam_drawerlayout, "field 'exam_DrawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before any other step, so a repeated call throws
    // instead of nulling fields on an activity that was already released.
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity outlives
    // them; any later use of these fields from the activity will see null.
    target.sideMenu = null;
    target.classification = null;
    target.setImage = null;
    target.assessment = null;
    target.record = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.shequ_text = null;
    target.school_layout = null;
    target.school_text = null;
    target.leftText = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.lastTimeText = null;
    target.head_exal = null;
    target.exam_DrawerLayout = null;

    // Removing each listener drops the view's reference to the activity that the listener
    // captured; the field is then nulled so this binding holds no views either.
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
    view2131232192.setOnClickListener(null);
    view2131232192 = null;
    view2131231772.setOnClickListener(null);
    view2131231772 = null;
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
    view2131232253.setOnClickListener(null);
    view2131232253 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231758.setOnClickListener(null);
    view2131231758 = null;
  }
}
