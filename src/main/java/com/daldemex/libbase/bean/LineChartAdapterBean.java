/*
 * Mutable settings object for drawing a line chart: a main series, an optional second series with
 * its own colour and draw flag, average and maximum values, the number of Y-axis divisions, an
 * X-axis value and colours for the chart. Setters keep the lists and boxed values exactly as
 * passed.
 */
package com.daldemex.libbase.bean;

import android.graphics.Color;

import com.daldemex.libbase.R;

import java.util.List;

public class LineChartAdapterBean {

    /**
     * Boxed Double, so averageNum and maxNum are null until set and must be checked before
     * unboxing.
     */
    private Double averageNum;//平均值
    private Double maxNum;//最大值
    private List<Double> datas;//主要实线数据
    private List<Double> secondDatas;//第二条线数据
    private boolean drawSecond;//是否需要绘制第二条线
    private int secondLineColor = Color.BLACK;//第二条线的颜色
    /**
     * Defaults to 0 when never set.
     */
    private int scaleYNum;//Y轴分多少部分
    private Long xAxis;//x轴数据

    /**
     * startColor and endColor default to colour resource IDs from R.color, while realLineColor and
     * secondLineColor default to colour ints from Color; callers must pass the matching kind to
     * each setter.
     */
    private int startColor = R.color.color_333333;
    private int endColor = R.color.color_888888;
    private int realLineColor = Color.BLACK;

    public Long getxAxis() {
        return xAxis;
    }

    public void setxAxis(Long xAxis) {
        this.xAxis = xAxis;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public boolean isDrawSecond() {
        return drawSecond;
    }

    public void setDrawSecond(boolean drawSecond) {
        this.drawSecond = drawSecond;
    }

    public int getRealLineColor() {
        return realLineColor;
    }

    public void setRealLineColor(int realLineColor) {
        this.realLineColor = realLineColor;
    }

    public List<Double> getSecondDatas() {
        return secondDatas;
    }

    public void setSecondDatas(List<Double> secondDatas) {
        // The list is stored by reference, so later changes the caller makes to it show up here
        // too.
        this.secondDatas = secondDatas;
    }

    public int getSecondLineColor() {
        return secondLineColor;
    }

    public void setSecondLineColor(int secondLineColor) {
        this.secondLineColor = secondLineColor;
    }

    public int getScaleYNum() {
        return scaleYNum;
    }

    public void setScaleYNum(int scaleYNum) {
        this.scaleYNum = scaleYNum;
    }

    public Double getAverageNum() {
        return averageNum;
    }

    public void setAverageNum(Double averageNum) {
        this.averageNum = averageNum;
    }

    public Double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Double maxNum) {
        this.maxNum = maxNum;
    }

    public List<Double> getDatas() {
        return datas;
    }

    public void setDatas(List<Double> datas) {
        this.datas = datas;
    }
}
