/*
 * Assigns HomeCalendarFragment's six @BindView fields from the inflated layout by id when built,
 * and sets them back to null on unbind.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.daldemex.dearcoach.R;

public class HomeCalendarFragment_ViewBinding implements Unbinder {
    private HomeCalendarFragment target;

    @UiThread
    public HomeCalendarFragment_ViewBinding(HomeCalendarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is of
        // another type, so layout and field types must match.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date_plan_frag, "field 'dateTv'", TextView.class);
        target.todayIv = Utils.findRequiredViewAsType(source, R.id.tv_today_plan, "field 'todayIv'", ImageView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_select_student_plan, "field 'selectTv'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_plan_frag, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        HomeCalendarFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used up before the fields are released.
        this.target = null;

        target.dateTv = null;
        target.todayIv = null;
        target.selectTv = null;
        target.calendarView = null;
        target.recyclerView = null;
        target.toolbar = null;
    }
}
