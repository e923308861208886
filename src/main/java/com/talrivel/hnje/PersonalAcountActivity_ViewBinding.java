/*
 * Connects a PersonalAcountActivity's layout views to its fields, and makes its back layout run
 * onViewClicked. Views are found by id under a root view, and unbind later nulls the fields and
 * detaches the single listener.
 */
package com.talrivel.hnje;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class PersonalAcountActivity_ViewBinding implements Unbinder {
  private PersonalAcountActivity target;

  /**
   * Only the back layout gets a listener, so it is the only view this object keeps for unbind.
   */
  private View view2131230889;

  @UiThread
  public PersonalAcountActivity_ViewBinding(PersonalAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAcountActivity_ViewBinding(final PersonalAcountActivity target, View source) {
    this.target = target;

    View view;
    // One description covers both the field and the handler, since this view is stored on the
    // activity and also receives the click.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view argument, because this listener sits on one view only.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAccountcash = Utils.findRequiredViewAsType(source, R.id.tv_accountcash, "field 'tvAccountcash'", TextView.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAcountActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvAccountcash = null;
    target.showImg = null;

    // Detaching the listener before dropping the view stops the view from keeping the activity
    // reachable.
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
