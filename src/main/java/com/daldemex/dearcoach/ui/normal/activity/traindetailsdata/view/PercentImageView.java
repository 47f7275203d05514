package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.daldemex.dearcoach.R;

public class PercentImageView extends View {

    private Paint paint=new Paint();
    private float left=0,top=0,bottom=0,right=0;
    private double percent;
    private Context mContext;
    private int colorRes=R.color.color_333333;

    public PercentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.left=0;
        this.top=0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        right=w;
        bottom=h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // percent is a fraction, not 0–100: 0.4 on a 200px-wide view fills 80px. A percent of 0 or
        // less draws nothing, because the rectangle is drawn only when its right edge lies past
        // left.
        float showPercent=(float)(right*percent);
        if(showPercent>left){
            paint.setColor(mContext.getResources().getColor(colorRes));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, showPercent, bottom, paint);

        }
    }

    /**
     * Does not request a redraw, so new values appear at the next draw.
     */
    public void setResources(int colorRes,double percent){
        this.colorRes=colorRes;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(6);
        this.percent=percent;
    }

}
