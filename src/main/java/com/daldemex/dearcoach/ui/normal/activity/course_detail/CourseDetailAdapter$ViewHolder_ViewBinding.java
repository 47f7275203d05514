/*
 * Looks up the four view fields of CourseDetailAdapter.ViewHolder by id in a row view, checking
 * each view's type, and sets them to null on unbind. Unbind may run only once.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class CourseDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseDetailAdapter.ViewHolder target;

  public CourseDetailAdapter$ViewHolder_ViewBinding(CourseDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks the id or holds a different view type there. The quoted name
    // only feeds that message.
    target.tvItem1Title = Utils.findRequiredViewAsType(source, R.id.tv_item1_title, "field 'tvItem1Title'", TextView.class);
    target.ivItem1Arrow = Utils.findRequiredViewAsType(source, R.id.iv_item1_arrow, "field 'ivItem1Arrow'", ImageView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseDetailAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1Title = null;
    target.ivItem1Arrow = null;
    target.clTop = null;
    target.rlChild = null;
  }
}
