/*
 * Binds seventeen views of a BeginExamActivity layout, among them a ViewPager, two GridViews and
 * several layouts and text views, to fields on that activity, and clears them again in unbind. No
 * listener is attached, so the binding only resolves references and later releases them; the
 * activity must wire any interaction itself.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class BeginExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the single permitted unbind call.
   */
  private BeginExamActivity target;

  @UiThread
  public BeginExamActivity_ViewBinding(BeginExamActivity target) {
    // Searches the window's decor view, which holds the content only after the layout is set;
    // called earlier, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginExamActivity_ViewBinding(BeginExamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name goes into the error. One missing view stops the whole binding, but
    // fields assigned before it keep their values.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.gridViewOne = Utils.findRequiredViewAsType(source, R.id.gridView_one, "field 'gridViewOne'", GridView.class);
    target.gridViewTwo = Utils.findRequiredViewAsType(source, R.id.gridView_two, "field 'gridViewTwo'", GridView.class);
    target.gridViewLayout = Utils.findRequiredViewAsType(source, R.id.gridView_Layout, "field 'gridViewLayout'", LinearLayout.class);
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.examType = Utils.findRequiredViewAsType(source, R.id.exam_type, "field 'examType'", TextView.class);
    target.currentNumber = Utils.findRequiredViewAsType(source, R.id.currentNumber, "field 'currentNumber'", TextView.class);
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.allNumber, "field 'allNumber'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.nullText = Utils.findRequiredViewAsType(source, R.id.null_text, "field 'nullText'", TextView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.typeNumber = Utils.findRequiredViewAsType(source, R.id.type_number, "field 'typeNumber'", TextView.class);
    target.typeAllnumber = Utils.findRequiredViewAsType(source, R.id.typeAllnumber, "field 'typeAllnumber'", TextView.class);
    target.bracketText = Utils.findRequiredViewAsType(source, R.id.bracket_text, "field 'bracketText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeginExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated call stops at the check above and does not null
    // the fields twice.
    this.target = null;

    // Nulling each field releases the views from the activity; with no listeners set, there is
    // nothing else to remove.
    target.viewPager = null;
    target.gridViewOne = null;
    target.gridViewTwo = null;
    target.gridViewLayout = null;
    target.sideMenu = null;
    target.leftLayout = null;
    target.title = null;
    target.examType = null;
    target.currentNumber = null;
    target.allNumber = null;
    target.timeText = null;
    target.timeLayout = null;
    target.nullText = null;
    target.nullLayout = null;
    target.typeNumber = null;
    target.typeAllnumber = null;
    target.bracketText = null;
  }
}
