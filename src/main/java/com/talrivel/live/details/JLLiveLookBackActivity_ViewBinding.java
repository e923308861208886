/*
 * Connects JLLiveLookBackActivity to its layout. The constructor stores the back layout, title and
 * web container in the activity's fields and gives the back layout a debouncing click listener
 * that calls onViewClicked. unbind clears them and may be called only once. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
 */
package com.talrivel.live.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class JLLiveLookBackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private JLLiveLookBackActivity target;

  /**
   * Kept so that unbind can remove the back layout's click listener.
   */
  private View view2131230889;

  @UiThread
  public JLLiveLookBackActivity_ViewBinding(JLLiveLookBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JLLiveLookBackActivity_ViewBinding(final JLLiveLookBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JLLiveLookBackActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.contener = null;

    // Removing the listener drops its reference to the activity.
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
  }
}
