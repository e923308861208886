/*
 * Binds DownloadFragment's two tab layouts to its onClick method and fills textViewList and
 * imageViewList with the downloaded view first and the downloading view second, matching the
 * indexes the fragment uses. unbind reverses this once by clearing the lists and detaching both
 * click listeners.
 */
package com.talrivel.course.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  private View view2131231246;

  private View view2131231250;

  /**
   * This constructor needs an explicit source view, so the caller passes in the fragment's
   * inflated root view.
   */
  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.downloaded_layout, "method 'onClick'");
    view2131231246 = view;
    // Both layouts share one handler, and the fragment tells them apart by view id. Debouncing
    // drops repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_layout, "method 'onClick'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps the argument order, which fixes downloaded at index 0 and downloading at
    // index 1.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.downloaded_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.downloading_text, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.downloaded_line, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.downloading_line, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
    target.imageViewList = null;

    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
