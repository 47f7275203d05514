/*
 * Draws the cells of the haibin CalendarView's single-row week view in the month view's style: a
 * filled circle behind today, a stroked selection ring, and scheme dots with an optional "训"
 * label. The row has no y offset, so the centre comes from half the item height and the baseline
 * from mTextBaseLine. The dot is placed relative to the baseline, not the centre.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar.calendar_view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.daldemex.dearcoach.R;

public class DaldemexWeekStyle extends WeekView {

    /**
     * Radius for today's filled circle and the selection ring, computed in onPreviewHook.
     */
    private int mRadius;

    private Context mContext;

    private Rect rect = new Rect();

    private Paint mTextPaint = new Paint();

    private Paint mSolarTermTextPaint = new Paint();

    private Paint mPointPaint = new Paint();

    private Paint mCurrentDayPaint = new Paint();

    private float mPointRadius;

    public DaldemexWeekStyle(Context context) {
        super(context);
        mContext = context;
        // 8dp label paint. Its starting white colour is replaced with color_666666 before each
        // label is drawn.
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        Paint schemeSelectedTextPaint = new Paint();
        schemeSelectedTextPaint.setAntiAlias(true);
        schemeSelectedTextPaint.setStyle(Paint.Style.FILL);
        schemeSelectedTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeSelectedTextPaint.setFakeBoldText(true);
        schemeSelectedTextPaint.setColor(0xFFffffff);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(context.getResources().getColor(R.color.color_666666));

        mPointRadius = dipToPx(context, 3);

        // Blur mask filters need a software layer. The SOLID blur of radius 28 gives the selection
        // ring a halo, and the second setLayerType call replaces the first call's layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, schemeSelectedTextPaint);
        schemeSelectedTextPaint.setMaskFilter(new BlurMaskFilter(28, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Divides before multiplying, so a 130-pixel cell gives 10 * 6 = 60.
        mRadius = Math.min(this.mItemWidth, this.mItemHeight) / 13 * 6;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        mSelectedPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final int cy = mItemHeight / 2;
        final float baselineY = mTextBaseLine;
        /*日期文字的尺寸*/
        mOtherMonthTextPaint.getTextBounds(String.valueOf(calendar.getDay()), 0, String.valueOf(calendar.getDay()).length(), rect);
        final int rectWidth = rect.width();
        final int rectHeight = rect.height();
        /*当天背景圈圈*/
        if (calendar.isCurrentDay()) {
            // Today's circle is drawn first and the number over it. The number is drawn again at
            // the end in the same colour.
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            mCurrentDayPaint.setColor(mContext.getResources().getColor(R.color.color_FFCD00));
            mCurrentDayPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        }
        if (hasScheme && !isSelected && !calendar.isCurrentDay()) {
            mPointPaint.setColor(calendar.getSchemeColor());//如果单独标记颜色，则会使用这个颜色
            mPointPaint.setStyle(Paint.Style.FILL);
            mPointPaint.setAntiAlias(true);//设置画笔的抗锯齿效果
            mPointPaint.setDither(true);
            // The dot centre is 1.5 radii right of the number's right edge and one text height
            // above the baseline. With width 20, height 24 and radius 9, it lands at cx + 23.5,
            // baselineY - 24.
            canvas.drawCircle(cx + rectWidth / 2 + 3 * mPointRadius / 2, baselineY - rectHeight, mPointRadius, mPointPaint);
            /*点点上面的，“训”标签*/
            if (calendar.getScheme().equals("训")) {
                mTextPaint.setColor(mContext.getResources().getColor(R.color.color_666666));
                // The label's left edge is one dot radius past the number's right edge, half a
                // radius left of the dot centre, on the same y.
                canvas.drawText("训", cx + rectWidth / 2 + mPointRadius, baselineY - rectHeight, mTextPaint);
            }
        }
        if (isSelected) {
            mSelectTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            mOtherMonthTextPaint.setColor(mContext.getResources().getColor(R.color.color_333333));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 8dp at density 2.75 gives
        // 22.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
