/*
 * Binds the name and price labels, the two action layouts, the teacher list and the web view into
 * DetailsIntroductionFragment. Clicks on both layouts go to the same onViewClicked, which tells
 * them apart by view id. Each click target is kept in its own field so that unbind can remove its
 * listener, and unbind nulls every field and throws if called twice.
 */
package com.talrivel.live.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;
import com.talrivel.widget.NoScrollListView;

public class DetailsIntroductionFragment_ViewBinding implements Unbinder {
  private DetailsIntroductionFragment target;

  /**
   * Holds the buy layout so that unbind can remove its listener.
   */
  private View view2131231635;

  /**
   * Holds the enter layout so that unbind can remove its listener.
   */
  private View view2131231377;

  @UiThread
  public DetailsIntroductionFragment_ViewBinding(final DetailsIntroductionFragment target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", LinearLayout.class);
    view2131231635 = view;
    // The debouncing listener drops a click that follows too soon after another one, so a double
    // tap does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused, since each result is stored in its own field before the next
    // lookup.
    view = Utils.findRequiredView(source, R.id.get_into, "field 'getInto' and method 'onViewClicked'");
    target.getInto = Utils.castView(view, R.id.get_into, "field 'getInto'", LinearLayout.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click binding, so a type-checked lookup is all they need.
    target.teacherListview = Utils.findRequiredViewAsType(source, R.id.teacher_listview, "field 'teacherListview'", NoScrollListView.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_web_view, "field 'courseWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.immediately = null;
    target.getInto = null;
    target.teacherListview = null;
    target.courseWebView = null;

    // Listeners are removed through the saved view fields, because the target's own fields are
    // already null at this point.
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
  }
}
