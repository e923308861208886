/*
 * Connects a PersonalInformationActivity to its layout, then releases that connection later. The
 * constructor looks up each required view under a root view, casts it and stores it in the
 * activity's fields. It gives ten of those views click listeners that forward to the activity's
 * changeUserHead or onClick. Those ten views are also kept here, because unbind must still reach
 * them to detach listeners after it has nulled the activity's fields. unbind works once per
 * instance and throws on a second call.
 */
package com.talrivel.hnje;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, which uses null here to mean the bindings
   * are already cleared.
   */
  private PersonalInformationActivity target;

  /**
   * This field and the nine below hold only the clickable views, so unbind can call
   * setOnClickListener(null) on each one; views without listeners need no such holder.
   */
  private View headImageView;
  private View nickNameLayoutView;
  private View nameLayoutView;
  private View sexLayoutView;
  private View jianjieLayoutView;
  private View backLayoutView;
  private View changePasswordView;
  private View removeBindingLayoutView;
  private View bindingPhoneLayoutView;
  private View bindingEmailLayoutView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView throws when the
    // view is not an ImageView. The quoted text only names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.personal_image, "field 'userHeadImage' and method 'changeUserHead'");
    target.userHeadImage = Utils.castView(view, R.id.personal_image, "field 'userHeadImage'", ImageView.class);
    headImageView = view;
    // The anonymous listener captures the final target, so the activity is reachable from this
    // view until unbind clears the listener. Butter Knife's debouncing listener ignores a click
    // that follows another too quickly, so a double tap calls changeUserHead once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserHead();
      }
    });
    // These four text views only fill fields and get no listener, so no holder field is kept for
    // them.
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userQianMing = Utils.findRequiredViewAsType(source, R.id.user_qianMing, "field 'userQianMing'", TextView.class);
    // This layout and the eight others below all forward to the same target.onClick and pass the
    // clicked view as p0. onClick must therefore tell them apart by that view, for example by its
    // id.
    view = Utils.findRequiredView(source, R.id.nickNameLayout, "field 'nickNameLayout' and method 'onClick'");
    target.nickNameLayout = Utils.castView(view, R.id.nickNameLayout, "field 'nickNameLayout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, the same object as nickNameLayout.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie_layout, "field 'jianjieLayout' and method 'onClick'");
    target.jianjieLayout = Utils.castView(view, R.id.jianjie_layout, "field 'jianjieLayout'", LinearLayout.class);
    jianjieLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout shares onClick with the profile rows, so its handling lives in the
    // activity's onClick as well.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onClick'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleText is bound with no click handler, between two clickable layouts. The order of
    // lookups does not matter, because each one searches the whole source tree.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_binding_layout, "field 'removeBindingLayout' and method 'onClick'");
    target.removeBindingLayout = Utils.castView(view, R.id.remove_binding_layout, "field 'removeBindingLayout'", LinearLayout.class);
    removeBindingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone and email text views are looked up separately from the layouts that hold them, and
    // only the layouts receive clicks.
    target.bindingPhoneText = Utils.findRequiredViewAsType(source, R.id.binding_phone_text, "field 'bindingPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_layout, "field 'bindingPhoneLayout' and method 'onClick'");
    target.bindingPhoneLayout = Utils.castView(view, R.id.binding_phone_layout, "field 'bindingPhoneLayout'", LinearLayout.class);
    bindingPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bindingEmailText = Utils.findRequiredViewAsType(source, R.id.binding_email_text, "field 'bindingEmailText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binding_email_layout, "field 'bindingEmailLayout' and method 'onClick'");
    target.bindingEmailLayout = Utils.castView(view, R.id.binding_email_layout, "field 'bindingEmailLayout'", LinearLayout.class);
    bindingEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the instance is marked unbound even while
    // the field clearing below runs.
    this.target = null;

    // Nulls all seventeen view fields set in the constructor. The activity must not use these
    // views after unbind.
    target.userHeadImage = null;
    target.userNickname = null;
    target.userName = null;
    target.userSex = null;
    target.userQianMing = null;
    target.nickNameLayout = null;
    target.nameLayout = null;
    target.sexLayout = null;
    target.jianjieLayout = null;
    target.backLayout = null;
    target.changePassword = null;
    target.titleText = null;
    target.removeBindingLayout = null;
    target.bindingPhoneText = null;
    target.bindingPhoneLayout = null;
    target.bindingEmailText = null;
    target.bindingEmailLayout = null;

    // Removing each listener breaks the reference from the view to the anonymous listener, which
    // holds the activity. The local holder is then nulled so this object no longer references the
    // view either.
    headImageView.setOnClickListener(null);
    headImageView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    jianjieLayoutView.setOnClickListener(null);
    jianjieLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    removeBindingLayoutView.setOnClickListener(null);
    removeBindingLayoutView = null;
    bindingPhoneLayoutView.setOnClickListener(null);
    bindingPhoneLayoutView = null;
    bindingEmailLayoutView.setOnClickListener(null);
    bindingEmailLayoutView = null;
  }
}
