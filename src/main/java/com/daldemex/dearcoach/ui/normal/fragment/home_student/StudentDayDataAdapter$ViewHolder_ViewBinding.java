/*
 * Connects a StudentDayDataAdapter row holder to the views of its row layout, and later releases
 * them. The constructor looks each field up by id inside the given row view, and unbind clears the
 * same fields so the holder no longer holds on to the views.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;

public class StudentDayDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind. A null value marks the binding as cleared.
   */
  private StudentDayDataAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a missing id or a view of another type throws with the quoted
   * field name in the message. The layout must therefore contain all sixteen ids.
   */
  public StudentDayDataAdapter$ViewHolder_ViewBinding(StudentDayDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnHeader = Utils.findRequiredViewAsType(source, R.id.btn_header, "field 'btnHeader'", ConstraintLayout.class);
    target.tvCircle0 = Utils.findRequiredViewAsType(source, R.id.tv_circle_0, "field 'tvCircle0'", TextView.class);
    target.tvCircle1 = Utils.findRequiredViewAsType(source, R.id.tv_circle_1, "field 'tvCircle1'", TextView.class);
    target.tvCircle2 = Utils.findRequiredViewAsType(source, R.id.tv_circle_2, "field 'tvCircle2'", TextView.class);
    target.tvCircle3 = Utils.findRequiredViewAsType(source, R.id.tv_circle_3, "field 'tvCircle3'", TextView.class);
    target.tvCircle4 = Utils.findRequiredViewAsType(source, R.id.tv_circle_4, "field 'tvCircle4'", TextView.class);
    target.tvCircle5 = Utils.findRequiredViewAsType(source, R.id.tv_circle_5, "field 'tvCircle5'", TextView.class);
    target.tvCircle6 = Utils.findRequiredViewAsType(source, R.id.tv_circle_6, "field 'tvCircle6'", TextView.class);
    target.tvTss = Utils.findRequiredViewAsType(source, R.id.tv_tss, "field 'tvTss'", TextView.class);
    target.tvTssAll = Utils.findRequiredViewAsType(source, R.id.tv_tss_all, "field 'tvTssAll'", TextView.class);
    target.tvAtl = Utils.findRequiredViewAsType(source, R.id.tv_atl, "field 'tvAtl'", TextView.class);
    target.tvCtl = Utils.findRequiredViewAsType(source, R.id.tv_ctl, "field 'tvCtl'", TextView.class);
    target.tvTsb = Utils.findRequiredViewAsType(source, R.id.tv_tsb, "field 'tvTsb'", TextView.class);
    target.btnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'btnContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StudentDayDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same sixteen fields the constructor set, so a field added to one list must be
    // added to the other.
    target.ivHeader = null;
    target.tvName = null;
    target.btnHeader = null;
    target.tvCircle0 = null;
    target.tvCircle1 = null;
    target.tvCircle2 = null;
    target.tvCircle3 = null;
    target.tvCircle4 = null;
    target.tvCircle5 = null;
    target.tvCircle6 = null;
    target.tvTss = null;
    target.tvTssAll = null;
    target.tvAtl = null;
    target.tvCtl = null;
    target.tvTsb = null;
    target.btnContent = null;
  }
}
