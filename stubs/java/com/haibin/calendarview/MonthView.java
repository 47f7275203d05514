/* Stand-in for CalendarView (com.haibin.calendarview): see CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/** The shown month in six weeks; a project subclass draws each day. */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    List<Calendar> days() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(owner.shownYear, owner.shownMonth - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -owner.column(first));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++, first.add(java.util.Calendar.DAY_OF_MONTH, 1)) {
            days.add(Calendar.of(first));
        }
        return days;
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // onDrawSelected's result is ignored here, so a selected day with a scheme always gets
        // onDrawScheme; CalendarView skips the scheme when onDrawSelected returns false.
        if (isSelected) onDrawSelected(canvas, calendar, x, y, hasScheme);
        if (hasScheme) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
