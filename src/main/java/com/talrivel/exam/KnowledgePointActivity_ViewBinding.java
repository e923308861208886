/*
 * Binds KnowledgePointActivity's expandable list and three clickable views by resource id, and
 * sends clicks on all three to the activity's onViewClicked. Construction must run once the layout
 * exists; unbind clears the fields and detaches the listeners, and it may be called only once.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class KnowledgePointActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private KnowledgePointActivity target;

  private View view2131231314;

  private View view2131232018;

  private View view2131230887;

  @UiThread
  public KnowledgePointActivity_ViewBinding(KnowledgePointActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgePointActivity_ViewBinding(final KnowledgePointActivity target, View source) {
    this.target = target;

    View view;
    // The expandable list is only found and cast; it gets no click handling here.
    target.pointListView = Utils.findRequiredViewAsType(source, R.id.pointListView, "field 'pointListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.fifteen_text, "field 'fifteenText' and method 'onViewClicked'");
    target.fifteenText = Utils.castView(view, R.id.fifteen_text, "field 'fifteenText'", TextView.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_text, "field 'orderText' and method 'onViewClicked'");
    target.orderText = Utils.castView(view, R.id.order_text, "field 'orderText'", TextView.class);
    view2131232018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // backImage shares onViewClicked with the two text views, so that method must branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgePointActivity target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointListView = null;
    target.fifteenText = null;
    target.orderText = null;
    target.backImage = null;

    // Detaching the listeners removes each view's hold on the activity captured by its anonymous
    // listener.
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
  }
}
