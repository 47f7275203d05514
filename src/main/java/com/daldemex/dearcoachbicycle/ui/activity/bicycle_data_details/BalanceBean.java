/*
 * Holds a text size, x-axis maximum and minimum bounds, and a list of Double values, read and
 * written through plain getters and setters. No setter checks its input, so a minimum larger than
 * the maximum is kept as given.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import java.util.List;

public class BalanceBean {

    /**
     * Defaults to 0 until setTextSize is called.
     */
    private float textSize;
    //x轴最大值
    private double xAxisMaxNum;
    //x轴最小值
    private double xAxisMinNum;
    //数据源
    private List<Double> datas;

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public double getxAxisMaxNum() {
        return xAxisMaxNum;
    }

    public void setxAxisMaxNum(double xAxisMaxNum) {
        this.xAxisMaxNum = xAxisMaxNum;
    }

    public double getxAxisMinNum() {
        return xAxisMinNum;
    }

    public void setxAxisMinNum(double xAxisMinNum) {
        this.xAxisMinNum = xAxisMinNum;
    }

    /**
     * Returns the stored list reference itself, or null if setDatas was never called.
     */
    public List<Double> getDatas() {
        return datas;
    }

    public void setDatas(List<Double> datas) {
        this.datas = datas;
    }
}
