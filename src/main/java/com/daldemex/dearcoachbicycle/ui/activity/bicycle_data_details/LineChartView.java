/*
 * Custom view that draws a filled area chart with labeled axes, an optional second line series and
 * a horizontal reference line. setResource copies the series and colors out of a
 * LineChartBean.LineBean, sets up the paints and derives the y step. onLayout and onSizeChanged
 * fix the plot box from the view size. onDraw then paints the x axis, y axis, filled series,
 * second series and reference line in that order, so later shapes sit over earlier ones.
 * setResource must run before the first draw, since onDraw reads xAxis, datas and the y step that
 * it sets.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {

    private Context mContext;
    private List<Double> datas = new ArrayList<>();
    private Paint lineChartPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint xPaint = new Paint();
    private Paint yPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint signPaint=new Paint();
    private Rect rect = new Rect();

    /**
     * Left edge for the y labels; onLayout resets it to 0.
     */
    private float left = 0;
    private Paint llPaint = new Paint();

    private float startX = 0;//barChar X 轴左边
    private float endX = 0;//barChar X 轴右边
    private Double averageNum = 0d;//平均值
    private Double maxNum = 0d;//最大值
    private int scaleYNum = 0;//Y 轴格数
    private float baseY = 0;//Y 轴原始数
    private int averageY = 0;//Y轴每一格对应数值
    private float itemHeight = 0;//Y轴每一格高度

    private List<Double> secondList=new ArrayList<>();
    private List<Integer> xList=new ArrayList<>();

    private int secondColor=Color.BLACK;

    private float endY = 0;//Y 轴结束
    private Long xAxis;//X轴(时间)
    private boolean drawSecond = false;
    private int startColor = R.color.color333333;
    private int endColor = R.color.color888888;
    /**
     * Replaced by the bean's label in setResource.
     */
    private String limit = "平均线";

    public LineChartView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The canvas uses view-local coordinates, so positions are measured from the view's own
        // left edge rather than from the parent.
        this.left = 0;
        // Leaves 40dp on the left for the y labels and 20dp on the right. For a view 1080 pixels
        // wide at density 2, startX is 80 and endX is 1040.
        startX = dip2px(40);
        endX = right - left - dip2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The top of the plot sits 20dp down and the baseline 40dp above the bottom, which leaves
        // room for the x labels drawn 25dp below the baseline.
        endY = dip2px(20);
        baseY = h - dip2px(40);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Height of one y step: with baseY 500, endY 40 and four steps, each step is 115 pixels.
        itemHeight = (baseY - endY) / scaleYNum;

        drawX(canvas);
        drawY(canvas);

        drawLineChart(canvas);
        if(drawSecond){
            drawSecond(canvas);
        }

        drawAlignment(canvas);
    }

    /**
     * Points are spaced evenly from startX, one step per value, regardless of xList, so the last
     * point lands one step short of endX; y uses the same scale as the main series.
     */
    private void drawSecond(Canvas canvas){
        signPaint.setColor(mContext.getResources().getColor(secondColor));

        float itemX = (endX - startX) / secondList.size();

        Path path = new Path();
        // rMoveTo on an empty path is relative to the origin, so it acts as an absolute move to
        // the first point.
        path.rMoveTo(startX, (float) (baseY - secondList.get(0) / averageY * itemHeight));
        for (int i = 0; i < secondList.size(); i++) {
            path.lineTo(startX + i * itemX, (float) (baseY - secondList.get(i) / averageY * itemHeight));
        }

        canvas.drawPath(path, signPaint);
    }

    private void drawLineChart(Canvas canvas) {

        // Pixels per x unit, so each xList value maps to a proportional spot between startX and
        // endX.
        float itemX = (endX - startX) / xAxis;

        // Vertical gradient from startColor at the baseline to endColor at the height of maxNum,
        // mirrored beyond that range.
        LinearGradient circleGradient = new LinearGradient(startX, baseY, startX, (float) (baseY - maxNum / averageY * itemHeight), mContext.getResources().getColor(startColor)
                , mContext.getResources().getColor(endColor), Shader.TileMode.MIRROR);
        lineChartPaint.setShader(circleGradient);

        Path path = new Path();
        path.rMoveTo(startX, (float) (baseY - datas.get(0) / averageY * itemHeight));

        // Walks only as many points as both datas and xList hold.
        for (int i = 0; i < (xList.size()>datas.size()?datas.size():xList.size()); i++) {
            path.lineTo(startX + xList.get(i) * itemX, (float) (baseY - datas.get(i) / averageY * itemHeight));
        }

        // Both arms pick the xList entry at the last walked index. The path then drops to the
        // baseline and returns to startX, so closing it fills the area under the series.
        path.lineTo((float) (startX + (xList.size()>datas.size()?xList.get(datas.size()-1):xList.get(xList.size()-1)) * itemX), baseY);
        path.lineTo(startX, baseY);

        path.close();

        canvas.drawPath(path, lineChartPaint);
    }

    private void drawAlignment(Canvas canvas) {
        // The reference line sits at averageNum on the same scale as the data; its label goes
        // 150dp left of the right end and 5dp above the line.
        canvas.drawLine(startX, (float) (baseY - averageNum / averageY * itemHeight), endX,
                (float) (baseY - averageNum / averageY * itemHeight), linePaint);

        canvas.drawText(limit, endX - dip2px(150), (float) (baseY - averageNum / averageY * itemHeight) - dip2px(5), llPaint);
    }

    private void drawY(Canvas canvas) {
        //Y轴
        canvas.drawLine(startX, endY, startX, baseY, yPaint);

        // Ticks run from the top value down to 0, so tick i sits (scaleYNum - i) steps below endY.
        // With averageY 39 the labels read 156, 117, 78, 39 and 0.
        for (int i = scaleYNum; i >= 0; i--) {
            String num = String.valueOf(averageY * i);

            textPaint.getTextBounds(num, 0, num.length(), rect);

            float textHeight = rect.height();
            canvas.drawLine(startX, endY + (scaleYNum - i) * itemHeight, startX - dip2px(5),
                    endY + (scaleYNum - i) * itemHeight, yPaint);

            // Adding half the text height to the y position centres each label on its tick.
            canvas.drawText(num, left + dip2px(5), endY + (scaleYNum - i) * itemHeight + textHeight / 2, textPaint);
        }

    }

    private void drawX(Canvas canvas) {
        canvas.drawLine(startX, baseY, endX, baseY, xPaint);//X轴


        // The axis is split into five equal parts, and only the four inner ticks get labels. With
        // xAxis 3000, xNum is 600 and the labels come from secToTime2 of 600, 1200, 1800 and 2400.
        float itemLength = (endX - startX) / 5;
        long xNum = 0;
        if (xAxis != null) {
            xNum = xAxis / 5;
        } else {
            xNum = 0;
        }
        for (int i = 1; i < 5; i++) {
            String num = CommonUtils.secToTime2((int) (i * xNum));
            textPaint.getTextBounds(num, 0, num.length(), rect);
            float textWidth = rect.width();

            canvas.drawLine(startX + i * itemLength, baseY, startX + i * itemLength, baseY + dip2px(5), xPaint);

            canvas.drawText(CommonUtils.secToTime2((int) (i * xNum)), startX + i * itemLength - textWidth / 2, baseY + dip2px(25), textPaint);
        }
    }


    /**
     * Copies the point lists, so later changes to the bean's lists do not reach the view, then
     * derives maxNum and the y step from the bean.
     */
    public void setResource(LineChartBean.LineBean lineBean) {
        datas.clear();
        datas.addAll(lineBean.getDatas());
        xList.clear();
        xList.addAll(lineBean.getxList());
        iniPaint();
        this.startColor = lineBean.getStartColor();
        this.endColor = lineBean.getEndColor();
        secondList.clear();
        this.drawSecond=lineBean.isDrawSecond();

        if(lineBean.isDrawSecond()){
            double max2=0;
            secondList.addAll(lineBean.getSecondDatas());
            secondColor=lineBean.getSecondLineColor();
            for(Double num:secondList){
                if(num>=max2){
                    max2=num;
                }
            }
           // With a second series the y range must fit both lines, so maxNum is the larger of the
           // bean's maximum and the second series' highest value, a search that starts from 0.
           if(max2>=lineBean.getMaxNum()){
               maxNum=max2;
           }else{
               maxNum=lineBean.getMaxNum();
           }
        }else{
            maxNum=lineBean.getMaxNum();
        }

        this.limit = lineBean.getLimit();

        this.averageNum = lineBean.getAverageNum();

        scaleYNum = 4;
        // The step is computed in ints: for maxNum 150, (int) 152 / 4 + 1 gives 39, so the top
        // tick reads 156 and clears the maximum.
        averageY = (int) (maxNum + 2) / scaleYNum + 1;

        xAxis = 0L;
        xAxis = lineBean.getxAxis();

    }

    /**
     * The paints are set up again on every setResource; two colors are read from the top
     * activity's resources rather than from this view's context.
     */
    private void iniPaint() {

        lineChartPaint.setAntiAlias(true);
        lineChartPaint.setStyle(Paint.Style.FILL);
        lineChartPaint.setStrokeWidth(dip2px(1));
        linePaint.setColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_000000_20));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(dip2px(1));

        signPaint.setColor(Color.BLACK);
        signPaint.setAntiAlias(true);
        signPaint.setStyle(Paint.Style.STROKE);
        signPaint.setStrokeWidth(dip2px(1));

        xPaint.setColor(Color.BLACK);
        xPaint.setAntiAlias(true);
        xPaint.setStyle(Paint.Style.FILL);

        yPaint.setColor(Color.BLACK);
        yPaint.setAntiAlias(true);
        yPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dip2px(10));

        llPaint.setColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_000000_70));
        llPaint.setAntiAlias(true);
        llPaint.setStyle(Paint.Style.FILL);
        llPaint.setTextSize(dip2px(10));
    }

    public int dip2px(double dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds half up: 5dp at density 1.5 gives 7.5 + 0.5, so 8 pixels.
        return (int) (dpValue * scale + 0.5f);
    }

}
