/* Stand-in for CalendarView (com.haibin.calendarview): see CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** The week of the selected day in one row; a project subclass draws each day. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> days() {
        java.util.Calendar day = owner.selected.toJava();
        day.add(java.util.Calendar.DAY_OF_MONTH, -owner.column(day));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            days.add(Calendar.of(day));
        }
        return days;
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The stub ignores what onDrawSelected returns and always draws a scheme day's scheme;
        // CalendarView skips onDrawScheme for a selected day when it returns false.
        if (isSelected) onDrawSelected(canvas, calendar, x, hasScheme);
        if (hasScheme) onDrawScheme(canvas, calendar, x);
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
