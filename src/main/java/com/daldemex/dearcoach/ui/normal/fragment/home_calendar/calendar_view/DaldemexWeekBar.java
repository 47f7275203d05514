/*
 * Week-day header for the calendar, inflated from daldemex_week_bar. Its TextView children are
 * relabelled when the week start changes, and the one matching the selected date is highlighted.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar.calendar_view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.daldemex.dearcoach.R;

public class DaldemexWeekBar extends WeekBar {

    /**
     * Index of the highlighted child. It starts at 0 and is cleared before each new selection is
     * marked.
     */
    private int mPreSelectedIndex;

    public DaldemexWeekBar(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.daldemex_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekString(i, weekStart));
        }
    }

    private String getWeekString(int pos, int weekStart) {
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        // Rotates the label array by weekStart. With 1, pos is used as is. With 2, pos + 1 is used
        // and 6 wraps to 0. Any other value uses pos - 1 and 0 wraps to 6. The array needs at
        // least seven entries.
        if (weekStart == 1) {
            return weekArray[pos];
        } else if (weekStart == 2) {
            return weekArray[pos == 6 ? 0 : pos + 1];
        } else {
            return weekArray[pos == 0 ? 6 : pos - 1];
        }
    }

}
