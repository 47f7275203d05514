package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.view;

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

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.bean.LineChartBean;
import com.daldemex.libbase.utils.ConvertUtil;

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
    private Paint signPaint = new Paint();
    private Rect rect = new Rect();
    private float left = 0;
    private Paint llPaint = new Paint();
    private float startX = 0, endX = 0;
    /**
     * maxNum is the top value the Y scale must reach; averageNum is the value at which the
     * horizontal reference line is drawn.
     */
    private Double averageNum = 0.0, maxNum = 0.0;//最大值
    private int scaleYNum = 0;//y轴刻度数量
    private float baseY = 0;//基线Y
    /**
     * averageY is the number of value units per tick; a value v maps to the pixel height baseY - v
     * / averageY * itemHeight.
     */
    private int averageY = 0;//y轴单位刻度
    private float itemHeight = 0;//每个刻度的高度
    private List<Double> secondList = new ArrayList<>();
    private List<Integer> xList = new ArrayList<>();
    private int secondColor = Color.BLACK;
    /**
     * endY is the top of the plot area, 20dp below the view's top; together with baseY it bounds
     * the Y axis.
     */
    private float endY = 0;
    private boolean drawSecond = false;
    /**
     * xAxis is the full X span, in the same units as the xList entries; a point's X pixel is
     * startX + xList[i] * (plot width / xAxis).
     */
    private Long xAxis;
    /**
     * startColor and endColor hold color resource ids, which are resolved through getColor when
     * drawing, not color ints.
     */
    private int startColor = R.color.color_333333;
    private int endColor = R.color.color_888888;
    private String limit = "平均线";

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses view-local coordinates, so Y labels and the axis start at the view's own left edge.
        this.left = 0;
        startX = dip2px(40);
        // Here left and right are onLayout's parameters, so right - left is the view width; endX
        // leaves a 20dp margin on the right.
        endX = (right - left) - dip2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        endY = dip2px(20);
        // baseY leaves 40dp below the X axis for the tick marks and for the time labels drawn 25dp
        // under it.
        baseY = h - dip2px(40);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw so the tick height follows the current view height; e.g. a
        // 240dp-tall view gives baseY - endY = 180dp, which over 4 ticks is 45dp per tick.
        itemHeight = (baseY - endY) / scaleYNum;
        drawX(canvas);
        drawY(canvas);
        drawLineChart(canvas);
        if (drawSecond) {
            drawSecond(canvas);
        }
        drawAlignment(canvas);
    }

    private void drawSecond(Canvas canvas) {
        signPaint.setColor(mContext.getResources().getColor(secondColor));
        // Points of the second series are spaced evenly by index over the plot width, unlike the
        // main series, which uses xList; e.g. 300px with 100 points gives 3px steps.
        float secondLength = ((endX - startX) / secondList.size());
        float FPX = endX - startX;
        int VPX = datas.size();
        Path secondPath = new Path();
        // On a fresh Path, rMoveTo moves relative to the origin, so it acts as a moveTo to the
        // first point; secondList must not be empty.
        secondPath.rMoveTo(startX, (float) (baseY - secondList.get(0) / averageY * itemHeight));
        for (int i = 0; i < secondList.size(); i++) {
            secondPath.lineTo((secondLength * i) + startX, (float) (baseY - secondList.get(i) / averageY * itemHeight));
        }
        canvas.drawPath(secondPath, signPaint);
    }

    private void drawLineChart(Canvas canvas) {
        // Pixels per X unit; e.g. a 300px plot with xAxis 600 gives 0.5px, so an xList value of
        // 120 lands 60px right of startX.
        float length = ((endX - startX) / (float) xAxis);
        // The gradient runs vertically from baseY up to maxNum's height and mirrors beyond it, so
        // the fill colour depends on height, not on X.
        LinearGradient linearGradient = new LinearGradient(startX, baseY, startX, (float) (baseY - maxNum / averageY * itemHeight), mContext.getResources().getColor(startColor), mContext.getResources().getColor(endColor), Shader.TileMode.MIRROR);
        lineChartPaint.setShader(linearGradient);
        Path path = new Path();
        path.rMoveTo(startX, (float) (baseY - datas.get(0) / averageY * itemHeight));
        // Runs over the shorter of xList and datas, so neither list is indexed past its end.
        for (int i = 0; i < (xList.size() > datas.size() ? datas : xList).size(); i++) {
            path.lineTo(startX + length * xList.get(i), (float) (baseY - datas.get(i) / averageY * itemHeight));
        }
        // Drops to the baseline under the last drawn point, then returns to startX; closing this
        // shape lets the FILL style paint the area under the curve.
        path.lineTo(startX + length * (xList.size() > datas.size() ? xList.get(datas.size() - 1) : xList.get(xList.size() - 1)), baseY);
        path.lineTo(startX, baseY);
        path.close();
        canvas.drawPath(path, lineChartPaint);
    }

    private void drawAlignment(Canvas canvas) {
        // Spans the whole plot width at averageNum's height; the label sits 150dp left of endX and
        // 5dp above the line.
        canvas.drawLine(startX, (float) (baseY - averageNum / averageY * itemHeight), endX, (float) (baseY - averageNum / averageY * itemHeight), linePaint);
        canvas.drawText(limit,
                endX - dip2px(150),
                (float) (baseY - averageNum / averageY * itemHeight) - dip2px(5), llPaint);
    }

    private void drawY(Canvas canvas) {
        canvas.drawLine(startX, endY, startX, baseY, yPaint);
        // Tick i is labelled i * averageY at y = endY + (scaleYNum - i) * itemHeight, so i =
        // scaleYNum sits at endY and i = 0 sits at baseY.
        for (int i = scaleYNum; i >= 0; i--) {
            textPaint.getTextBounds(String.valueOf(i * averageY), 0, String.valueOf(i * averageY).length(), rect);
            float height = rect.height();
            canvas.drawLine(startX, endY + (scaleYNum - i) * itemHeight, startX - dip2px(5), endY + (scaleYNum - i) * itemHeight, yPaint);
            // Adding half the text bounds height centres the label vertically on its tick; the
            // label starts 5dp from the view's left edge.
            canvas.drawText(String.valueOf(i * averageY), left + dip2px(5), endY + (scaleYNum - i) * itemHeight + height / 2, textPaint);
        }
    }

    private void drawX(Canvas canvas) {
        canvas.drawLine(startX, baseY, endX, baseY, xPaint);
        // Splits the axis into 5 equal parts; ticks and labels go only on the 4 inner divisions,
        // none at either end.
        float aveX = (endX - startX) / 5;
        // ave is the number of X units per division; e.g. xAxis 3000 gives 600, so the labels are
        // ConvertUtil.intToTimeHMS of 600, 1200, 1800 and 2400.
        long ave = xAxis != null ? xAxis / 5 : 0;
        for (int i = 1; i < 5; i++) {
            textPaint.getTextBounds(String.valueOf(ConvertUtil.intToTimeHMS((int) (i * ave))), 0, String.valueOf(ConvertUtil.intToTimeHMS((int) (i * ave))).length(), rect);
            float width = rect.width();
            canvas.drawLine(startX + i * aveX, baseY, startX + i * aveX, baseY + dip2px(5), xPaint);
            // Subtracting half the text width centres each label on its tick, 25dp below the axis.
            canvas.drawText(ConvertUtil.intToTimeHMS((int) (i * ave)), startX + i * aveX - width / 2, baseY + dip2px(25), textPaint);
        }
    }

    public void setResource(LineChartBean.LineBean lineBean) {
        datas.clear();
        datas.addAll(lineBean.getDatas());
        xList.clear();
        xList.addAll(lineBean.getxList());
        // The paint setup repeats on every call and sets the same values each time.
        iniPaint();
        startColor = lineBean.getStartColor();
        endColor = lineBean.getEndColor();
        secondList.clear();
        drawSecond = lineBean.isDrawSecond();
        // maxNum becomes the larger of the bean's maximum and the largest second-series value, so
        // the second line also fits under the top of the scale.
        if (lineBean.isDrawSecond()) {
            double max = 0;
            secondList.addAll(lineBean.getSecondDatas());
            secondColor = lineBean.getSecondLineColor();
            for (Double secondValue : secondList) {
                // Because max starts at 0, a second series that is all negative leaves it at 0.
                if (secondValue >= max) {
                    max = secondValue;
                }
            }
            if (max >= lineBean.getMaxNum()) {
                maxNum = max;
            } else {
                maxNum = lineBean.getMaxNum();
            }
        } else {
            maxNum = lineBean.getMaxNum();
        }
        limit = lineBean.getLimit();
        averageNum = lineBean.getAverageNum();
        scaleYNum = 4;
        // (int)(maxNum + 2) is integer-divided by 4, then 1 is added, so the 4 ticks always pass
        // maxNum; e.g. maxNum 250 gives 252 / 4 + 1 = 64, a scale top of 256.
        averageY = (int) (maxNum + 2) / scaleYNum + 1;
        xAxis = 0L;
        xAxis = lineBean.getxAxis();

    }

    private void iniPaint() {

        lineChartPaint.setAntiAlias(true);
        lineChartPaint.setStyle(Paint.Style.FILL);
        lineChartPaint.setStrokeWidth(dip2px(1));


        linePaint.setColor(mContext.getResources().getColor(R.color.color_000000_20));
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

        llPaint.setColor(mContext.getResources().getColor(R.color.color_000000_70));
        llPaint.setAntiAlias(true);
        llPaint.setStyle(Paint.Style.FILL);
        llPaint.setTextSize(dip2px(10));
    }


    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel; e.g. 10dp at
     * density 1.5 is 15.5, which gives 15.
     */
    public int dip2px(double dpValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }
}
