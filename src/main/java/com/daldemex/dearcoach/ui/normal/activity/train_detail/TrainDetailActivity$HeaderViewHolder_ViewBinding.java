/*
 * Binds the header holder's seven fields to views found by id inside a given source view, and
 * clears them again on unbind. The constructor looks up each view as a required view of the
 * expected class, so a missing id or a wrong widget type fails at binding time rather than later
 * as a null. The target is kept only so that unbind can null the same fields, which means unbind
 * can run only once.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class TrainDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private TrainDetailActivity.HeaderViewHolder target;

  public TrainDetailActivity$HeaderViewHolder_ViewBinding(TrainDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_1, "field 'tvTitleDetail1'", TextView.class);
    target.tvTitleDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_2, "field 'tvTitleDetail2'", TextView.class);
    target.tvTitleDetail3 = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_3, "field 'tvTitleDetail3'", TextView.class);
    target.tvCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_course_introduce, "field 'tvCourseIntroduce'", TextView.class);
    target.llCourseIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_course_introduce, "field 'llCourseIntroduce'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrainDetailActivity.HeaderViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTitle = null;
    target.tvTitleDetail1 = null;
    target.tvTitleDetail2 = null;
    target.tvTitleDetail3 = null;
    target.tvCourseIntroduce = null;
    target.llCourseIntroduce = null;
  }
}
