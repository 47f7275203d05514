/*
 * Draws each day cell of the month grid for the calendar widget. A selected day gets a glowing
 * color_FFCD00 ring, and today gets a filled color_FFCD00 disc. A day carrying a marker and
 * neither selected nor today gets a small dot in the marker's colour to the upper right of its
 * number. onPreviewHook sizes the circle radius from the cell size before cells are drawn.
 * onDrawScheme is left empty because the dot is placed in onDrawText, next to the measured text.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.calendar_view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.daldemex.dearcoachbicycle.R;

public class DaldemexMonthStyle extends MonthView {
    private Paint mSchemeTextPaint = new Paint();
    private Paint mSolarTermTextPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mPointPaint = new Paint();

    private Context mContext;
    private int mRadius;
    private Rect rect = new Rect();
    private float mPointRadius;

    public DaldemexMonthStyle(Context context) {
        super(context);
        this.mContext = context;
        // An 8dp bold paint for the optional one-character label drawn beside the dot.
        mSchemeTextPaint.setTextSize(dipToPx(context, 8));
        mSchemeTextPaint.setColor(context.getResources().getColor(R.color.color_333333));
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489DFF);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint SchemePaint = new Paint();
        SchemePaint.setAntiAlias(true);
        SchemePaint.setStyle(Paint.Style.FILL);
        SchemePaint.setTextAlign(Paint.Align.CENTER);
        SchemePaint.setFakeBoldText(true);
        SchemePaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(context.getResources().getColor(R.color.color_666666));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // The dot radius in pixels, used both for the dot's size and for its offset from the
        // digits.
        mPointRadius = dipToPx(context, 3);
        // BlurMaskFilter takes effect only with software rendering, so the view layer is switched
        // to software. The second setLayerType call repeats the switch with another paint, and the
        // layer keeps the paint from that last call.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Blur.SOLID keeps the ring opaque and adds a 28px soft halo outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, SchemePaint);
        SchemePaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first. For example, a 100x80 cell gives 80/13 = 6, times 6 = 36px,
        // a little under half the smaller side, so the circle stays inside the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 13 * 6;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // x and y are the cell's top-left corner; cx and cy are its centre.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
        // Stroke style draws only the outline, leaving the number readable; onDrawText draws the
        // number.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * Intentionally empty; the marker dot is drawn in onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The day number's baseline, offset by this row's top y.
        float top = y + mTextBaseLine;

        // Measures the day digits so the dot can sit just past them. A two-digit day is wider and
        // pushes the dot further right.
        mOtherMonthTextPaint.getTextBounds(String.valueOf(calendar.getDay()), 0, (String.valueOf(calendar.getDay()).length()), rect);
        int textwidth = rect.width();
        int textheight = rect.height();

        // 今日背景圆
        if (calendar.isCurrentDay()) {
            // The disc is drawn before the number so the number stays on top of it.
            mCurrentDayPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
            mCurrentDayPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        }

        // 打点
        if (hasScheme && !isSelected && !calendar.isCurrentDay()) {
            mPointPaint.setAntiAlias(true);
            // The dot takes the colour set for that date, so a transparent (status 0) marker shows
            // nothing. The selected day and today skip the dot because their circles would cover
            // it.
            mPointPaint.setColor(calendar.getSchemeColor());
            mPointPaint.setStyle(Paint.Style.FILL);
            // The dot is centred right of the digits at their upper edge. With text 20px wide and
            // a 6px dot radius, its centre sits 10 + 9 = 19px right of the cell centre, and
            // textheight/2 above it.
            canvas.drawCircle(cx + textwidth / 2 + mPointRadius * 3 / 2, cy - textheight / 2, mPointRadius, mPointPaint);
            // The label is drawn only when the scheme text equals this character; markers with an
            // empty scheme show just the dot.
            if (calendar.getScheme().equals("训")){
                mSchemeTextPaint.setColor(mContext.getResources().getColor(R.color.color_666666));
                canvas.drawText("训", cx + textwidth / 2 + mPointRadius, cy - textheight / 2, mSchemeTextPaint);
            }
        }

        // The number is drawn last so it lies over the disc and the ring; both branches use
        // color_333333, but with different paints.
        if (isSelected) {
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else {
            mOtherMonthTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mOtherMonthTextPaint);
        }
    }

    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.625 is 7.875,
        // plus 0.5 is 8.375, which becomes 8.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
