/* Stand-in for CalendarView (com.haibin.calendarview): see CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Draws rows of days in cells of mItemWidth by mItemHeight through the hooks of the project's
 * style class, and selects the day that is tapped.
 */
abstract class BaseView extends View {

    /**
     * These text paints have fixed sizes and colours in this stub, unlike the library, where they
     * come from the CalendarView's layout attributes such as its text colours and day text size.
     */
    protected final Paint mCurMonthTextPaint = textPaint(14, 0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(14, 0xFFBBBBBB);
    protected final Paint mCurMonthLunarTextPaint = textPaint(10, 0xFF999999);
    protected final Paint mSelectTextPaint = textPaint(14, Color.WHITE);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView owner;
    private float downX, downY;

    BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private Paint textPaint(int sp, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        return paint;
    }

    /** The days shown, row after row of seven. */
    abstract List<Calendar> days();

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    protected abstract void onPreviewHook();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = days().size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), owner.rowHeight * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = owner.rowHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.bottom + metrics.top) / 2;
        onPreviewHook();
        List<Calendar> days = days();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            Calendar mark = owner.scheme(day);
            if (mark != null) {
                day.setScheme(mark.getScheme());
                day.setSchemeColor(mark.getSchemeColor());
            }
            drawDay(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, mark != null, day.sameDay(owner.selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0
                && Math.abs(event.getX() - downX) < mItemWidth && Math.abs(event.getY() - downY) < mItemHeight) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            // Any tapped day is selected here with no range check, unlike the library, which
            // reports days outside its set range through onCalendarOutOfRange instead of selecting
            // them.
            if (index < days().size()) {
                owner.select(days().get(index), true);
            }
        }
        return true;
    }
}
