package com.daldemex.libbase.bean;

/**
 * The best average power over one window (time, e.g. "5s"): in watts (num) and per kg (numPer).
 */
public class BigAvePowerBean {

    private String time;
    private double num;
    /**
     * num divided by the rider's weight: 300 W at 75 kg gives 4.0.
     */
    private double numPer;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getNumPer() {
        return numPer;
    }

    public void setNumPer(double numPer) {
        this.numPer = numPer;
    }

}
