/*
 * Draws month-grid cells for the haibin CalendarView: a filled circle behind today, a stroked ring
 * around the selected day, and a small dot in the scheme colour beside the number of each other
 * scheme day. The dot gets a "训" label when the scheme text is exactly that. onPreviewHook sets
 * the circle radius, onDrawSelected draws the ring, and onDrawText draws everything else, because
 * onDrawScheme is empty. Colours are read from resources again on every draw.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar.calendar_view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.daldemex.dearcoach.R;

public class DaldemexMonthStyle extends MonthView {

    /**
     * Radius shared by today's filled circle and the selection ring, set in onPreviewHook.
     */
    private int mRadius;

    private Context mContext;

    private Rect rect = new Rect();

    private Paint mSchemeTextPaint = new Paint();

    private Paint mSolarTermTextPaint = new Paint();

    private Paint mPointPaint = new Paint();

    private Paint mCurrentDayPaint = new Paint();

    private float mPointRadius;

    public DaldemexMonthStyle(Context context) {
        super(context);
        mContext = context;
        // 8dp text paint used only for the small "训" label.
        mSchemeTextPaint.setTextSize(dipToPx(context, 8));
        mSchemeTextPaint.setColor(context.getResources().getColor(R.color.color_333333));
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        Paint schemeSelectedTextPaint = new Paint();
        schemeSelectedTextPaint.setAntiAlias(true);
        schemeSelectedTextPaint.setStyle(Paint.Style.FILL);
        schemeSelectedTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeSelectedTextPaint.setFakeBoldText(true);
        schemeSelectedTextPaint.setColor(0xFFffffff);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(context.getResources().getColor(R.color.color_666666));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        mPointRadius = dipToPx(context, 3);

        // BlurMaskFilter needs software rendering, which is why a software layer is used. The
        // SOLID blur of radius 28 puts a soft halo outside the selection ring. The second
        // setLayerType call replaces the layer paint set by the first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeSelectedTextPaint);
        schemeSelectedTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Divides before multiplying, so the radius is 6/13 of the smaller side rounded down in
        // steps of 6: a 130-pixel cell gives 10 * 6 = 60, and a 100-pixel cell gives 7 * 6 = 42.
        mRadius = Math.min(mItemWidth, mItemHeight) / 13 * 6;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;
        final float baselineY = mTextBaseLine + y;
        /*日期文字的尺寸*/
        mOtherMonthTextPaint.getTextBounds(String.valueOf(calendar.getDay()), 0, String.valueOf(calendar.getDay()).length(), rect);
        final int rectWidth = rect.width();
        final int rectHeight = rect.height();
        /*当天背景圈圈*/
        if (calendar.isCurrentDay()) {
            mCurrentDayPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
            mCurrentDayPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        }

        /*本月份中，用户 带计划 以及 已完成 的提示点*/
        if (hasScheme && !isSelected && !calendar.isCurrentDay()) {
            mPointPaint.setAntiAlias(true);
            mPointPaint.setColor(calendar.getSchemeColor());
            mPointPaint.setStyle(Paint.Style.FILL);
            // The dot centre is half the text width plus 1.5 dot radii right of cx. With width 20
            // and radius 9 that is cx + 10 + 13.5. Its y is half the text height above the cell
            // centre.
            canvas.drawCircle(cx + rectWidth / 2 + 3 * mPointRadius / 2, cy - rectHeight / 2, mPointRadius, mPointPaint);
            /*点点上面的，“训”标签*/
            if (calendar.getScheme().equals("训")) {
                mSchemeTextPaint.setColor(mContext.getResources().getColor(R.color.color_666666));
                // The label is left-aligned at cx + width/2 + radius, so it starts half a dot
                // radius left of the dot centre.
                canvas.drawText("训", cx + rectWidth / 2 + mPointRadius, cy - rectHeight / 2, mSchemeTextPaint);
            }
        }

        // The day number is drawn last so it sits on top of any circle. For today it is drawn a
        // second time in the same colour.
        if (isSelected) {
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            mOtherMonthTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
        }

    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 before the int cast to round to the nearest pixel: 3dp at density 2.75 is 8.25
        // + 0.5, which truncates to 8.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
