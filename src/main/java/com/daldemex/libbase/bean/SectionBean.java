package com.daldemex.libbase.bean;

/**
 * One zone of a zone chart: the time spent in it (num, s) and its share (percent, in tenths of a
 * percent).
 */
public class SectionBean {

    /**
     * In tenths of a percent: 125 means 12.5%.
     */
    private int percent;
    private int num;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
