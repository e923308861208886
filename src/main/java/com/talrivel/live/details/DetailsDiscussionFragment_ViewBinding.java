/*
 * Binds DetailsDiscussionFragment's list, input field and send button, and wires the send button
 * to onViewClicked through a DebouncingOnClickListener, which drops repeat clicks that come in
 * quick succession. The clicked view is kept in a field so that unbind can detach its listener
 * before releasing it.
 */
package com.talrivel.live.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;
import com.talrivel.widget.NoScrollListView;

public class DetailsDiscussionFragment_ViewBinding implements Unbinder {
  private DetailsDiscussionFragment target;

  /**
   * Holds the send button so that unbind can remove its click listener.
   */
  private View view2131232285;

  @UiThread
  public DetailsDiscussionFragment_ViewBinding(final DetailsDiscussionFragment target,
      View source) {
    this.target = target;

    View view;
    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.discussSetEdit = Utils.findRequiredViewAsType(source, R.id.discuss_setEdit, "field 'discussSetEdit'", EditText.class);
    // A single lookup serves both the field and the click wiring, and the message names both uses
    // so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    view2131232285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.discussSetEdit = null;
    target.sendMessage = null;

    // Detaching the listener drops its reference to target, so the view no longer holds the
    // fragment after unbinding.
    view2131232285.setOnClickListener(null);
    view2131232285 = null;
  }
}
