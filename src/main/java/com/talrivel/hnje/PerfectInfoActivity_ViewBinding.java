/*
 * Wires the views of a PerfectInfoActivity to its fields and click handler, and undoes that wiring
 * later. The constructor looks up each required view by id under a root view, stores it in the
 * activity's field, and attaches click listeners that all forward to the activity's onViewClick.
 * Each clickable view is also kept here so that unbind can detach its listener. Construct once
 * after the layout is set, and call unbind exactly once afterwards.
 */
package com.talrivel.hnje;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set by the constructor and cleared by unbind, so null here
   * means the bindings are already released.
   */
  private PerfectInfoActivity target;

  /**
   * Clickable views are kept untyped only so unbind can remove their listeners; this also covers
   * back_layout and perfect_save, which have no field on the activity.
   */
  private View view2131232068;

  private View view2131232060;

  private View view2131232063;

  private View view2131232075;

  private View view2131230889;

  private View view2131232076;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException if the id is absent, using the quoted description
    // to name the field in the message.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mPerfectNameEdit = Utils.findRequiredViewAsType(source, R.id.perfect_name_edit, "field 'mPerfectNameEdit'", EditText.class);
    // The lookup and the cast are separate steps because the same untyped View must also be saved
    // below for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.perfect_gender_tv, "field 'mPerfectGenderTv' and method 'onViewClick'");
    target.mPerfectGenderTv = Utils.castView(view, R.id.perfect_gender_tv, "field 'mPerfectGenderTv'", TextView.class);
    view2131232068 = view;
    // The debouncing listener drops clicks that arrive before its reset runs on the main thread,
    // so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClick with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClick(p0);
      }
    });
    target.mPerfectPhoneEdit = Utils.findRequiredViewAsType(source, R.id.perfect_phone_edit, "field 'mPerfectPhoneEdit'", EditText.class);
    target.mPerfectPhoneTv = Utils.findRequiredViewAsType(source, R.id.perfect_phone_tv, "field 'mPerfectPhoneTv'", TextView.class);
    target.mPerfectEmailEdit = Utils.findRequiredViewAsType(source, R.id.perfect_email_edit, "field 'mPerfectEmailEdit'", EditText.class);
    target.mPerfectEmailTv = Utils.findRequiredViewAsType(source, R.id.perfect_email_tv, "field 'mPerfectEmailTv'", TextView.class);
    target.mPerfectDepartmentLin = Utils.findRequiredViewAsType(source, R.id.perfect_department_lin, "field 'mPerfectDepartmentLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.perfect_department_one_tv, "field 'mPerfectDepartmentOneTv' and method 'onViewClick'");
    target.mPerfectDepartmentOneTv = Utils.castView(view, R.id.perfect_department_one_tv, "field 'mPerfectDepartmentOneTv'", TextView.class);
    view2131232060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPerfectDepartmentOneRlv = Utils.findRequiredViewAsType(source, R.id.perfect_department_one_rlv, "field 'mPerfectDepartmentOneRlv'", RecyclerView.class);
    target.mPerfectDepartmentOneImg = Utils.findRequiredViewAsType(source, R.id.perfect_department_one_img, "field 'mPerfectDepartmentOneImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_department_two_tv, "field 'mPerfectDepartmentTwoTv' and method 'onViewClick'");
    target.mPerfectDepartmentTwoTv = Utils.castView(view, R.id.perfect_department_two_tv, "field 'mPerfectDepartmentTwoTv'", TextView.class);
    view2131232063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPerfectDepartmentTwoRlv = Utils.findRequiredViewAsType(source, R.id.perfect_department_two_rlv, "field 'mPerfectDepartmentTwoRlv'", RecyclerView.class);
    target.mPerfectDepartmentTwoImg = Utils.findRequiredViewAsType(source, R.id.perfect_department_two_img, "field 'mPerfectDepartmentTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_post_tv, "field 'mPerfectPostTv' and method 'onViewClick'");
    target.mPerfectPostTv = Utils.castView(view, R.id.perfect_post_tv, "field 'mPerfectPostTv'", TextView.class);
    view2131232075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPerfectAutographEdit = Utils.findRequiredViewAsType(source, R.id.perfect_autograph_edit, "field 'mPerfectAutographEdit'", EditText.class);
    // The description names only the method, because this view is used for its click and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClick'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_save, "method 'onViewClick'");
    view2131232076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // Calling unbind a second time fails fast instead of running on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call takes the throwing path
    // above.
    this.target = null;

    target.titleText = null;
    target.mPerfectNameEdit = null;
    target.mPerfectGenderTv = null;
    target.mPerfectPhoneEdit = null;
    target.mPerfectPhoneTv = null;
    target.mPerfectEmailEdit = null;
    target.mPerfectEmailTv = null;
    target.mPerfectDepartmentLin = null;
    target.mPerfectDepartmentOneTv = null;
    target.mPerfectDepartmentOneRlv = null;
    target.mPerfectDepartmentOneImg = null;
    target.mPerfectDepartmentTwoTv = null;
    target.mPerfectDepartmentTwoRlv = null;
    target.mPerfectDepartmentTwoImg = null;
    target.mPerfectPostTv = null;
    target.mPerfectAutographEdit = null;

    // Removing each listener drops the anonymous listener's hold on the activity; the views are
    // then nulled so this object keeps none of them.
    view2131232068.setOnClickListener(null);
    view2131232068 = null;
    view2131232060.setOnClickListener(null);
    view2131232060 = null;
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131232075.setOnClickListener(null);
    view2131232075 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131232076.setOnClickListener(null);
    view2131232076 = null;
  }
}
