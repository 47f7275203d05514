/*
 * Custom view that plots left/right balance samples as dots over a time axis. onSizeChanged
 * derives the plot rectangle from the view size, leaving a 50dp left margin for the percentage
 * labels and dividing the plot height into 100 units, so a sample of 0 sits on the bottom axis and
 * 100 on the top edge. onDraw draws the time axis with a centre 50/50 line, then the percentage
 * axis, then the dots, using the samples and time range stored by setData. Every coordinate stays
 * 0 until onSizeChanged has run.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.BalanceBean;
import com.daldemex.libbase.utils.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class BalanceChart extends View{
    private Context mContext;

    private float startY = 0; //X轴标签的Y基准（视图底部）
    private float endX = 0; //X轴的X坐标
    private float endY = 0; //Y轴的Y坐标
    private float baseY = 0; //Y原点
    private float baseX = 0; //X轴原点

    private Paint xPaint = new Paint(); //X轴画笔
    private Paint yPaint = new Paint(); //Y轴画笔
    private Paint linePaint = new Paint(); //折线画笔
    private Paint textPaint = new Paint(); //标签画笔
    private Rect rect = new Rect(); //辅助矩形

    private double xAxisMaxNum = 0;
    private double xAxisMinNum = 0;
    private double itemHeight = 0; //每一个单位所占用的y轴高度
    private float radius; //圆点半径

    private List<Double> datas = new ArrayList<>();
    private String[] texts = {"100%R","50/50","100%L"};

    public BalanceChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        xPaint.setAntiAlias(true);
        xPaint.setStyle(Paint.Style.FILL);
        xPaint.setColor(0xFF000000);

        yPaint.setAntiAlias(true);
        yPaint.setStyle(Paint.Style.FILL);
        yPaint.setColor(0xFF000000);

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(mContext.getResources().getColor(R.color.color_d84bc3));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(dip2px(12));

        radius = dip2px(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        //X轴标签的Y基准与X轴终点
        startY = h;
        endX = w - dip2px(20);

        //计算Y轴的Y坐标
        endY = dip2px(20);
        //计算原点坐标
        baseY = h - dip2px(30);
        baseX = dip2px(50);
        // Pixels per value unit for values 0 to 100; e.g. h = 500px at density 2 gives baseY = 500
        // - 60.5 = 439.5, endY = 40.5 and itemHeight = 399 / 100 = 3.99.
        itemHeight = ((baseY - endY) / 100f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawX(canvas);
        drawY(canvas);
        drawLine(canvas);
    }

    /**
     * 画x轴
     *
     * @param canvas
     */
    private void drawX(Canvas canvas) {
        //1.先画一条横线
        float xWidth = (endX - baseX) / 6;
        // Labels are i*yWidth counted from zero, not offset by xAxisMinNum; with min 0 and max
        // 3600 the five ticks read 600 to 3000 through ConvertUtil.intToTimeHMS.
        double yWidth = ((xAxisMaxNum - xAxisMinNum) / 6);
        canvas.drawLine(baseX, baseY, endX, baseY, xPaint);
        // 50*itemHeight below the top edge is the vertical middle of the plot, where the 50/50
        // reference line goes.
        canvas.drawLine(baseX, endY + (float)(50*itemHeight), endX, endY + (float)(50*itemHeight), xPaint);
        //画X轴上的竖线和文字
        for(int i=1;i<6;i++){
            //画文字
            textPaint.getTextBounds(String.valueOf(ConvertUtil.intToTimeHMS((int)(i*yWidth))), 0, String.valueOf(ConvertUtil.intToTimeHMS((int)(i*yWidth))).length(), rect);
            float textWidth = rect.width();
            float textHeight = rect.height();
            // Ticks sit at steps 1 to 5 of six, so both axis ends stay unlabelled; each label is
            // centred on its tick with its baseline half a text height above the view's bottom.
            canvas.drawLine(baseX+(xWidth*i), baseY, baseX+(xWidth*i), baseY+dip2px(5), xPaint);
            canvas.drawText(ConvertUtil.intToTimeHMS((int) (i*yWidth)), baseX+(xWidth*i)-(textWidth/2f), (startY-(textHeight/2f)), textPaint);
        }
    }

    /**
     * 画y轴
     *
     * @param canvas
     */
    private void drawY(Canvas canvas) {
        float bgWidth = (baseY - endY) / 2;
        canvas.drawLine(baseX, endY, baseX, baseY, yPaint);
        // Ticks at the bottom, half and full plot height; texts[0] "100%R" goes at the bottom and
        // texts[2] "100%L" at the top, matching values 0 and 100.
        for(int i=0;i<3;i++){
            //画文字
            textPaint.getTextBounds(String.valueOf(texts[i]), 0, String.valueOf(texts[i]).length(), rect);
            float textHeight = rect.height();
            canvas.drawLine(baseX,baseY-(bgWidth*i),baseX-dip2px(5),baseY-(bgWidth*i),yPaint);
            // Baseline is moved down by half the text height so the label is roughly centred on
            // its tick, starting 5dp from the left edge.
            canvas.drawText(texts[i],dip2px(5),baseY-(bgWidth*i)+textHeight/2f,textPaint);
        }
    }

    /**
     * 画线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        // Samples are spread evenly over the axis width whatever the time range; an empty list
        // draws nothing because the loop never runs.
        float yWidth = (endX - baseX)/datas.size();
        int i;
        for (i = 0; i < datas.size(); i++) {
            if(datas.get(i) > 0){
                // Non-positive samples are skipped; the centre is shifted right by one radius so
                // the first dot touches the y axis, and e.g. 75 with itemHeight 3.99 sits 299.25px
                // above baseY.
                canvas.drawCircle(baseX+(yWidth*i)+radius, (float)(baseY-(datas.get(i)*itemHeight)),radius,linePaint);
            }
        }
    }

    public void setData(BalanceBean bean){
        // Only stores values, which onDraw reads the next time it runs; the text size is given in
        // dp and converted here, overriding the constructor's 12dp.
        datas.clear();
        datas.addAll(bean.getDatas());
        xAxisMaxNum = bean.getxAxisMaxNum();
        xAxisMinNum = bean.getxAxisMinNum();
        textPaint.setTextSize(dip2px(bean.getTextSize()));
    }

    //dp转为px
    public float dip2px(double dp){
        float sacle = mContext.getResources().getDisplayMetrics().density;
        // Adds 0.5 without truncating, e.g. 12dp at density 2 gives 24.5px.
        return (float)(dp*sacle+0.5);
    }
}
