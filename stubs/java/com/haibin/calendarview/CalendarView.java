/*
 * Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: only the
 * members this app calls.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A calendar drawn by the project's own style classes, named in the layout (month_view, week_view,
 * week_bar_view): the bar of weekday names, then the shown month, or only the week of the selected
 * day. Days can carry marks (setSchemeDate); tapping a day or scrollToCalendar selects it and tells
 * the listeners, the month listener too when the shown month changes.
 */
public class CalendarView extends LinearLayout {

    final int rowHeight;
    final int weekStart;
    Calendar selected = Calendar.of(java.util.Calendar.getInstance());
    int shownYear = selected.getYear();
    int shownMonth = selected.getMonth();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final WeekBar weekBar;
    private final MonthView monthView;
    private final WeekView weekView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        rowHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height,
                (int) (44 * getResources().getDisplayMetrics().density));
        weekStart = a.getInt(R.styleable.CalendarView_week_start_with, 1);
        weekBar = create(a.getString(R.styleable.CalendarView_week_bar_view), WeekBar.class);
        monthView = create(a.getString(R.styleable.CalendarView_month_view), MonthView.class);
        weekView = create(a.getString(R.styleable.CalendarView_week_view), WeekView.class);
        a.recycle();
        monthView.owner = this;
        weekView.owner = this;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekView.setVisibility(GONE);
        weekBar.onWeekStartChange(weekStart);
        weekBar.onDateSelected(selected, weekStart, false);
    }

    private <T extends View> T create(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new IllegalStateException("calendar class " + className, e);
        }
    }

    /** Shows only the week of the selected day, or the whole month. */
    void showWeekOnly(boolean weekOnly) {
        weekView.setVisibility(weekOnly ? VISIBLE : GONE);
        monthView.setVisibility(weekOnly ? GONE : VISIBLE);
    }

    int column(java.util.Calendar day) {
        return (day.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    Calendar scheme(Calendar day) {
        return schemes.get(day.toString());
    }

    void select(Calendar day, boolean isClick) {
        selected = day;
        weekBar.onDateSelected(day, weekStart, isClick);
        boolean monthChanged = day.getYear() != shownYear || day.getMonth() != shownMonth;
        shownYear = day.getYear();
        shownMonth = day.getMonth();
        monthView.requestLayout();
        monthView.invalidate();
        weekView.invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        select(Calendar.of(date), false);
    }

    /** The marks of days, keyed as Calendar.toString() keys them. */
    public void setSchemeDate(Map<String, Calendar> marks) {
        schemes.putAll(marks);
        monthView.invalidate();
        weekView.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        monthView.invalidate();
        weekView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called by this stub, which has no range; the library calls it for a day outside
         * its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
