package com.daldemex.libbase.bean;

import java.util.List;

/**
 * Left/right pedal balance of a record as the balance chart draws it: the samples, the range of
 * the x axis and the text size of its labels.
 */
public class BalanceBean {

    /**
     * Null until setDatas is called.
     */
    private List<Double> datas;
    /**
     * Min and max are set independently. Nothing here keeps min at or below max.
     */
    private int xAxisMaxNum;
    private int xAxisMinNum;
    private int textSize;

    public List<Double> getDatas() {
        return datas;
    }

    public void setDatas(List<Double> datas) {
        this.datas = datas;
    }

    public int getxAxisMaxNum() {
        return xAxisMaxNum;
    }

    public void setxAxisMaxNum(int xAxisMaxNum) {
        this.xAxisMaxNum = xAxisMaxNum;
    }

    public int getxAxisMinNum() {
        return xAxisMinNum;
    }

    public void setxAxisMinNum(int xAxisMinNum) {
        this.xAxisMinNum = xAxisMinNum;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
