/*
 * Attaches DownloadCourseActivity's back layout, title text and expandable list to its fields,
 * routes back-layout clicks to onViewClicked, and undoes all of it in unbind. Each lookup goes
 * through ButterKnife's Utils, which throws when a required view is absent or has the wrong type.
 */
package com.talrivel.course.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;
import com.talrivel.widget.NoScrollExpandableListView;

public class DownloadCourseActivity_ViewBinding implements Unbinder {
  private DownloadCourseActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back layout.
   */
  private View view2131230889;

  @UiThread
  public DownloadCourseActivity_ViewBinding(DownloadCourseActivity target) {
    // With no explicit source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCourseActivity_ViewBinding(final DownloadCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230889 = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.download_expandablelist, "field 'mListView'", NoScrollExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.mListView = null;

    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
