/*
 * Binds the ten view fields of CourseDetailChildAdapter.ViewHolder to views found by id in a
 * workout row, and nulls them on unbind. Nine lookups also check the view's type. vLine is a plain
 * View, so it is looked up without a type. Unbind can run only once, and a second call throws.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class CourseDetailChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseDetailChildAdapter.ViewHolder target;

  public CourseDetailChildAdapter$ViewHolder_ViewBinding(CourseDetailChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A plain lookup: it still throws if the id is missing, but any View type is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Typed lookups throw if the id is missing or the view is not of the given class. The quoted
    // name is used only in that error.
    target.rlPrintRoot = Utils.findRequiredViewAsType(source, R.id.rl_print_root, "field 'rlPrintRoot'", RelativeLayout.class);
    target.tvItem2Title = Utils.findRequiredViewAsType(source, R.id.tv_item2_title, "field 'tvItem2Title'", TextView.class);
    target.tvItem2Time = Utils.findRequiredViewAsType(source, R.id.tv_item2_time, "field 'tvItem2Time'", TextView.class);
    target.rlItem2Time = Utils.findRequiredViewAsType(source, R.id.rl_item2_time, "field 'rlItem2Time'", RelativeLayout.class);
    target.tvItem2Tss = Utils.findRequiredViewAsType(source, R.id.tv_item2_tss, "field 'tvItem2Tss'", TextView.class);
    target.rlItem2Tss = Utils.findRequiredViewAsType(source, R.id.rl_item2_tss, "field 'rlItem2Tss'", RelativeLayout.class);
    target.tvItem2If = Utils.findRequiredViewAsType(source, R.id.tv_item2_if, "field 'tvItem2If'", TextView.class);
    target.rlItem2If = Utils.findRequiredViewAsType(source, R.id.rl_item2_if, "field 'rlItem2If'", RelativeLayout.class);
    target.rlItem2Root = Utils.findRequiredViewAsType(source, R.id.rl_item2_root, "field 'rlItem2Root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above rejects any repeat call.
    this.target = null;

    target.vLine = null;
    target.rlPrintRoot = null;
    target.tvItem2Title = null;
    target.tvItem2Time = null;
    target.rlItem2Time = null;
    target.tvItem2Tss = null;
    target.rlItem2Tss = null;
    target.tvItem2If = null;
    target.rlItem2If = null;
    target.rlItem2Root = null;
  }
}
