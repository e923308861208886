/*
 * Attaches CourseIntroduceFragment to its layout by storing the name and two price text views, the
 * buy button, the free and pull-down images, the web view with its container, and the teacher list
 * in the fragment's fields. Two views also get debounced click listeners: the buy button calls
 * buyCourse() and the pull-down image calls showOrHideWebView(). Both click views are kept here,
 * so unbind can null the fragment fields and then detach those two listeners, once only.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;
import com.talrivel.widget.NoScrollListView;

public class CourseIntroduceFragment_ViewBinding implements Unbinder {
  private CourseIntroduceFragment target;

  /**
   * These hold the clickable views only for unbind; the fragment keeps its own typed references in
   * buyBtn and pullDownImage.
   */
  private View buyBtnView;
  private View pullDownImageView;

  @UiThread
  public CourseIntroduceFragment_ViewBinding(final CourseIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.course_price = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'course_price'", TextView.class);
    target.course_price_two = Utils.findRequiredViewAsType(source, R.id.course_price_two, "field 'course_price_two'", TextView.class);
    // buy_btn is fetched once and then cast to Button, so the buyBtn field and the view carrying
    // the listener are the same object.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buyCourse'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // Debouncing drops repeat clicks until the main thread's next pass, which keeps a quick double
    // tap from calling buyCourse() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyCourse();
      }
    });
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
    // As with the buy button, one lookup serves both the pullDownImage field and the view that
    // toggles the web view on click.
    view = Utils.findRequiredView(source, R.id.pull_down_image, "field 'pullDownImage' and method 'showOrHideWebView'");
    target.pullDownImage = Utils.castView(view, R.id.pull_down_image, "field 'pullDownImage'", ImageView.class);
    pullDownImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showOrHideWebView();
      }
    });
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.web_view_layout, "field 'webViewLayout'", LinearLayout.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_webView, "field 'courseWebView'", WebView.class);
    target.teacherListView = Utils.findRequiredViewAsType(source, R.id.teacher_list_view, "field 'teacherListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceFragment target = this.target;
    // The null check on target guards the whole method, so a second unbind throws before it
    // touches the now-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.course_price = null;
    target.course_price_two = null;
    target.buyBtn = null;
    target.freeImage = null;
    target.pullDownImage = null;
    target.webViewLayout = null;
    target.courseWebView = null;
    target.teacherListView = null;

    // Listeners go last, after the fragment fields are cleared; both views are non-null because
    // the constructor assigned them.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    pullDownImageView.setOnClickListener(null);
    pullDownImageView = null;
  }
}
