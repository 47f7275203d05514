/* Stand-in for Android-PickerView: see com.bigkoo.pickerview.view.BasePickerView. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** Picks a day between two dates with a year, a month and a day wheel. */
public class TimePickerView extends BasePickerView {

    private final WheelView year = new WheelView(context);
    private final WheelView month = new WheelView(context);
    private final WheelView day = new WheelView(context);
    private final Calendar start;
    private final Calendar end;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end,
                          int cancelColor, int submitColor, boolean outSideCancelable) {
        super(context, cancelColor, submitColor, outSideCancelable);
        this.listener = listener;
        this.start = start;
        this.end = end;
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        year.setMinValue(start.get(Calendar.YEAR));
        year.setMaxValue(end.get(Calendar.YEAR));
        year.setOnValueChangedListener((wheel, old, value) -> limit());
        month.setOnValueChangedListener((wheel, old, value) -> limit());
        year.setValue(date.get(Calendar.YEAR));
        limit();
        month.setValue(date.get(Calendar.MONTH) + 1);
        limit();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    /** Keeps the month and day wheels within the range and the month's length. */
    private void limit() {
        int y = year.getValue();
        month.setMinValue(y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, month.getValue() - 1, 1);
        boolean startMonth = y == start.get(Calendar.YEAR) && month.getValue() == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && month.getValue() == end.get(Calendar.MONTH) + 1;
        day.setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View submit) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        // Hour, minute and second come out as zero because the calendar was cleared; the library
        // also reads its hour, minute and second wheels, which start at the given date's time even
        // when hidden.
        chosen.set(year.getValue(), month.getValue() - 1, day.getValue());
        listener.onTimeSelect(chosen.getTime(), submit);
    }
}
