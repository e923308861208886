/*
 * Binds an AssemblyExamActivity's radio group, three check boxes and two text views to its fields,
 * and sends clicks on the cancel and start-answer views to its onViewClicked method. The
 * constructor fills the fields from a root view and remembers the two clickable views. unbind may
 * run only once; it nulls every field and removes both listeners.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class AssemblyExamActivity_ViewBinding implements Unbinder {
  private AssemblyExamActivity target;

  private View view2131230932;

  private View view2131232335;

  @UiThread
  public AssemblyExamActivity_ViewBinding(AssemblyExamActivity target) {
    // The decor view is a complete search root only after the activity's content is set, so this
    // constructor must run after the layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssemblyExamActivity_ViewBinding(final AssemblyExamActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131230932 = view;
    // Both listeners debounce repeated clicks and pass on the clicked view, so onViewClicked must
    // branch on that view to tell cancel from start answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_answer, "field 'startAnswer' and method 'onViewClicked'");
    target.startAnswer = Utils.castView(view, R.id.start_answer, "field 'startAnswer'", TextView.class);
    view2131232335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssemblyExamActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.cancel = null;
    target.startAnswer = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131232335.setOnClickListener(null);
    view2131232335 = null;
  }
}
