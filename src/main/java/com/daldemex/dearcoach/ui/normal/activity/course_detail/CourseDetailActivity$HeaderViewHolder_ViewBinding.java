/*
 * Connects the eight view fields of CourseDetailActivity.HeaderViewHolder to the views with
 * matching ids inside a header layout, and clears them again on unbind. The constructor does the
 * lookup and casts each view to its field's type. Unbind works only once, and a second call
 * throws.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class CourseDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. Unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private CourseDetailActivity.HeaderViewHolder target;

  public CourseDetailActivity$HeaderViewHolder_ViewBinding(CourseDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there has another type. The quoted field
    // name is used only in that error message.
    target.headerBtnBack = Utils.findRequiredViewAsType(source, R.id.header_btn_back, "field 'headerBtnBack'", ImageView.class);
    target.headerTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'headerTvTitle'", TextView.class);
    target.headerLabel1 = Utils.findRequiredViewAsType(source, R.id.header_label_1, "field 'headerLabel1'", TextView.class);
    target.headerLabel2 = Utils.findRequiredViewAsType(source, R.id.header_label_2, "field 'headerLabel2'", TextView.class);
    target.headerLabel3 = Utils.findRequiredViewAsType(source, R.id.header_label_3, "field 'headerLabel3'", TextView.class);
    target.headerRlTop = Utils.findRequiredViewAsType(source, R.id.header_rl_top, "field 'headerRlTop'", ConstraintLayout.class);
    target.headerTvIntroduce = Utils.findRequiredViewAsType(source, R.id.header_tv_introduce, "field 'headerTvIntroduce'", TextView.class);
    target.headerClIntroduce = Utils.findRequiredViewAsType(source, R.id.header_cl_introduce, "field 'headerClIntroduce'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.headerBtnBack = null;
    target.headerTvTitle = null;
    target.headerLabel1 = null;
    target.headerLabel2 = null;
    target.headerLabel3 = null;
    target.headerRlTop = null;
    target.headerTvIntroduce = null;
    target.headerClIntroduce = null;
  }
}
