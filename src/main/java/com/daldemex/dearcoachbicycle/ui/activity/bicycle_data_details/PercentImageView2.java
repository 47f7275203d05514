/*
 * Draws a filled horizontal bar whose length is a fraction of the view's width. onSizeChanged
 * records the size, setResources supplies the color and fraction, and onDraw fills from the left
 * edge to width times that fraction.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.daldemex.dearcoachbicycle.R;

public class PercentImageView2 extends View {

    private Paint paint = new Paint();
    private Context mContext;
    /**
     * Bar bounds in view-local pixels; left and top stay 0, while right and bottom come from
     * onSizeChanged.
     */
    private float top = 0, left = 0, right = 0, bottom = 0;
    private double percent;
    private int colorRes = R.color.black_3;

    public PercentImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.left = 0;
        this.top = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.right = w;
        this.bottom = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: a width of 300 and a percent of 0.5 give a bar ending at 150; a percent of 0 or
        // a zero width draws nothing.
        float i = (float) (right * percent);
        if (i > left) {
            paint.setColor(mContext.getResources().getColor(colorRes));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, i, bottom, paint);
        }
    }

    /**
     * Stores the color resource and the fraction to draw; nothing here invalidates the view, so
     * the new values show on its next draw.
     */
    public void setResources(int colorRes, double percent) {
        this.colorRes = colorRes;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6);
        this.percent = percent;

    }
}
