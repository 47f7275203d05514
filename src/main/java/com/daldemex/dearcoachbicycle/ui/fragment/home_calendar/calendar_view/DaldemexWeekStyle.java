/*
 * Draws each day cell of the single-row week view for the calendar widget. A selected day gets a
 * glowing color_FFCD00 ring, and today gets a filled color_FFCD00 disc. A marked day that is
 * neither selected nor today gets a dot in the marker's colour at the upper right of its number.
 * Cells have no row offset: x gives the column, and the vertical centre is half the item height.
 * onPreviewHook sets the circle radius from the cell size before drawing.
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
import com.haibin.calendarview.WeekView;
import com.daldemex.dearcoachbicycle.R;

public class DaldemexWeekStyle extends WeekView {
    private Paint mTextPaint = new Paint();

    private Paint mSolarTermTextPaint = new Paint();

    private Paint mPointPaint = new Paint();

    private Paint mCurrentDayPaint = new Paint();

    private Context mContext;

    private int mRadius;
    private Rect rect = new Rect();
    private float mPointRadius;

    public DaldemexWeekStyle(Context context) {
        super(context);
        this.mContext = context;
        // An 8dp bold paint for the optional label beside the dot; its white colour is replaced
        // with color_666666 before each use.
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489DFF);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint mSchemeTextPaint = new Paint();
        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTextPaint.setFakeBoldText(true);
        mSchemeTextPaint.setColor(Color.WHITE);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(context.getResources().getColor(R.color.color_666666));

        // The dot radius in pixels, used for the dot's size and its horizontal offset from the
        // digits.
        mPointRadius = dipToPx(context, 3);

        // BlurMaskFilter takes effect only with software rendering, so the layer is switched to
        // software. The second call repeats the switch with the local paint, and the layer keeps
        // that last paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Blur.SOLID keeps the selection ring opaque and adds a 28px soft halo outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemeTextPaint);
        mSchemeTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division runs first. For example, a 90x90 cell gives 90/13 = 6, times 6 = 36px,
        // under half the side, so the circle fits in the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 13 * 6;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The week row is one cell tall, so the vertical centre ignores any y offset.
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
        // Only the outline is stroked, so the number drawn in onDrawText stays visible inside the
        // ring.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // Measures the day digits so the dot's position follows the text's width and height.
        mOtherMonthTextPaint.getTextBounds(String.valueOf(calendar.getDay()), 0, (String.valueOf(calendar.getDay()).length()), rect);
        int textwidth = rect.width();
        int textheight = rect.height();

        // 今日背景圆
        if (calendar.isCurrentDay()) {
            // The disc goes down before the number so the number stays on top.
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            mCurrentDayPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
            mCurrentDayPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        }

        // 打点
        if (hasScheme && !isSelected && !calendar.isCurrentDay()) {
            // The dot uses the per-date colour, so a transparent marker is invisible. It is
            // skipped for the selected day and today, whose circles would hide it.
            mPointPaint.setColor(calendar.getSchemeColor());
            mPointPaint.setStyle(Paint.Style.FILL);
            mPointPaint.setAntiAlias(true);
            mPointPaint.setDither(true);

            // Unlike the month view, the dot's vertical centre is the baseline minus the full text
            // height, near the digits' top. With text 20px wide and a 6px radius, it sits 10 + 9 =
            // 19px right of the cell centre.
            canvas.drawCircle(cx + textwidth / 2 + mPointRadius * 3 / 2, mTextBaseLine - textheight, mPointRadius, mPointPaint);
            // Drawn only when the scheme text equals this character; markers with an empty scheme
            // show the dot alone.
            if (calendar.getScheme().equals("训")){
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_666666));
                canvas.drawText("训", cx + textwidth / 2 + mPointRadius , mTextBaseLine - textheight , mTextPaint);
            }
        }

        // The number is drawn last so it lies over the disc and the ring; both branches use
        // color_333333 with different paints.
        if (isSelected) {
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else {
            mOtherMonthTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mOtherMonthTextPaint);
        }
    }

    /**
     * Intentionally empty; the marker dot is drawn in onDrawText, where the text bounds are known.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 8dp at density 2.625 is 21.0,
        // plus 0.5 is 21.5, which becomes 21.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
