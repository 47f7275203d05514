/* Stand-in for CalendarView (com.haibin.calendarview): see CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Holds the CalendarView above the content and switches it between the month and the week. */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) return (CalendarView) getChildAt(i);
        }
        throw new IllegalStateException("CalendarLayout holds no CalendarView");
    }

    public void setModeOnlyWeekView() {
        calendarView().showWeekOnly(true);
    }

    public void setModeBothMonthWeekView() {
        calendarView().showWeekOnly(false);
    }
}
