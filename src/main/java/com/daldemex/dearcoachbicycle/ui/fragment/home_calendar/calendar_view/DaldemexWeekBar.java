/*
 * Week header strip for the calendar. It inflates its weekday labels into itself on a white
 * background, marks the label in the selected date's column as selected, and relabels every column
 * when the first day of the week changes. It relies on the inflated layout supplying TextView
 * children, seven of them, matching the seven-entry weekday string array.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.calendar_view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.daldemex.dearcoachbicycle.R;

public class DaldemexWeekBar extends WeekBar {
    /**
     * Index of the currently selected label. It starts at 0, so the first selection clears child
     * 0.
     */
    private int mPreSelectedIndex;

    public DaldemexWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.daldemex_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clearing the old child before selecting the new one leaves exactly one label selected,
        // even when both indexes match.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar,weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekString(i,weekStart));
        }
    }

    /**
     * Rotates the seven-entry array by weekStart. A value of 1 uses it as is; 2 shifts forward one
     * with wrap (i=0 gives entry 1, i=6 gives entry 0); any other value shifts back one (i=0 gives
     * entry 6, i=1 gives entry 0).
     */
    private String getWeekString(int i,int weekStart) {
        // Reloaded on every call; i must lie in 0..6.
        String[] weekString = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        switch (weekStart){
            case 1:
                return weekString[i];
            case 2:
                if (i == 6){
                    return weekString[0];
                } else
                    return weekString[i+1];
            default:
                if (i == 0){
                    return weekString[6];
                } else
                    return weekString[i-1];
        }

    }
}
