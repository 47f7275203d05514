/*
 * Binds HomeStudentFragment's annotated fields to its views. The constructor finds each view by
 * id, checks its type and writes it into the fragment's package-private field. A missing or
 * wrong-typed view fails at once, and the field description is used in the error. unbind nulls
 * every field and drops the fragment reference, so calling it a second time throws
 * IllegalStateException. The fragment holds this object as its Unbinder and calls unbind in
 * initOnDestroyView.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_student;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.view.title.StandardTitleView;

public class HomeStudentFragment_ViewBinding implements Unbinder {
  private HomeStudentFragment target;

  public HomeStudentFragment_ViewBinding(HomeStudentFragment target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", StandardTitleView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.vpDays = Utils.findRequiredViewAsType(source, R.id.vp_days, "field 'vpDays'", ViewPager.class);
    target.btnArrowLeft = Utils.findRequiredViewAsType(source, R.id.btn_arrow_left, "field 'btnArrowLeft'", ImageView.class);
    target.btnArrowRight = Utils.findRequiredViewAsType(source, R.id.btn_arrow_right, "field 'btnArrowRight'", ImageView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeStudentFragment target = this.target;
    // Clearing target first means a second unbind always fails here and never touches the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.tvStudentNum = null;
    target.vpDays = null;
    target.btnArrowLeft = null;
    target.btnArrowRight = null;
    target.clTop = null;
    target.rvList = null;
    target.srRefresh = null;
  }
}
