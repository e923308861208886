/*
 * Binds the views of an AbilityAssessActivity layout to fields on that activity and routes clicks
 * on four of them to its single onViewClicked method. A constructor looks up every required view
 * under a root view and stores it in the matching target field. For each clickable view it also
 * keeps a private reference, so unbind can later remove the listener. unbind undoes this work
 * once: it nulls the target fields, removes the four listeners and drops its own references, so it
 * must follow construction and may run only one time.
 */
package com.talrivel.exam;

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

public class AbilityAssessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which reads it to find the fields to clear and then sets it to null; that
   * null is what makes a second unbind throw.
   */
  private AbilityAssessActivity target;

  /**
   * Kept only so unbind can remove the listener on the left layout; the three view fields below do
   * the same for the record, error and collection layouts.
   */
  private View view2131231772;

  private View view2131232192;

  private View view2131231285;

  private View view2131231015;

  @UiThread
  public AbilityAssessActivity_ViewBinding(AbilityAssessActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity; if it is not, the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbilityAssessActivity_ViewBinding(final AbilityAssessActivity target, View source) {
    this.target = target;

    View view;
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131231772 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable step has
    // run on the main thread, so a double tap reaches onViewClicked once. All four listeners call
    // the same handler, which must tell the layouts apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setImage = Utils.findRequiredViewAsType(source, R.id.set_image, "field 'setImage'", ImageView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.rightLayoutTv = Utils.findRequiredViewAsType(source, R.id.right_layout_tv, "field 'rightLayoutTv'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.rightNumber = Utils.findRequiredViewAsType(source, R.id.right_number, "field 'rightNumber'", TextView.class);
    target.wrongNumber = Utils.findRequiredViewAsType(source, R.id.wrong_number, "field 'wrongNumber'", TextView.class);
    target.averageScoreNumber = Utils.findRequiredViewAsType(source, R.id.average_score_number, "field 'averageScoreNumber'", TextView.class);
    target.assessmentImage = Utils.findRequiredViewAsType(source, R.id.assessment_image, "field 'assessmentImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.record_layout, "field 'recordLayout'", LinearLayout.class);
    view2131232192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.assessmentText = Utils.findRequiredViewAsType(source, R.id.assessment_text, "field 'assessmentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbilityAssessActivity target = this.target;
    // A second call finds target already null and fails here, before it can touch any field of a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.setImage = null;
    target.rightLayout = null;
    target.leftText = null;
    target.rightLayoutTv = null;
    target.ranking = null;
    target.totalNumber = null;
    target.rightNumber = null;
    target.wrongNumber = null;
    target.averageScoreNumber = null;
    target.assessmentImage = null;
    target.recordLayout = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.assessmentText = null;

    // Each anonymous listener holds the activity, so a view that outlives the binding would
    // otherwise keep the activity reachable.
    view2131231772.setOnClickListener(null);
    view2131231772 = null;
    view2131232192.setOnClickListener(null);
    view2131232192 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
