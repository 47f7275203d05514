/*
 * Connects HomeCalendarFragment's seven view fields to views found by id in the root view, and
 * releases them again on unbind.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.daldemex.dearcoachbicycle.R;

public class HomeCalendarFragment_ViewBinding implements Unbinder {
  private HomeCalendarFragment target;

  public HomeCalendarFragment_ViewBinding(HomeCalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message, so a layout change fails here when binding.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_plan_frag, "field 'tvDate'", TextView.class);
    target.btnToNowDay = Utils.findRequiredViewAsType(source, R.id.tv_today_plan, "field 'btnToNowDay'", ImageView.class);
    target.btnSelectStu = Utils.findRequiredViewAsType(source, R.id.tv_select_student_plan, "field 'btnSelectStu'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'recyclerView'", RecyclerView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    HomeCalendarFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to its views, so they can be collected
    // once the view hierarchy is gone.
    target.tvDate = null;
    target.btnToNowDay = null;
    target.btnSelectStu = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.clTop = null;
    target.calendarLayout = null;
  }
}
