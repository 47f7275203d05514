/*
 * Holds the data for a share popup about a training session: an integer ftp value, a TrainUserBean
 * and five Double series for target power, power, heart rate, cadence and speed.
 */
package com.daldemex.libbase.bean;

import java.util.List;

public class SharePopBean {

    /**
     * Primitive int, so it reads 0 rather than null when never set.
     */
    private int ftp;
    private TrainUserBean trainUserBean;

    /**
     * Each series is stored by reference and independently; lengths are not compared, and any list
     * may be null.
     */
    private List<Double> targetPowerList;
    private List<Double> powerList;
    private List<Double> heartList;
    private List<Double> cadenceList;
    private List<Double> speedList;

    public List<Double> getTargetPowerList() {
        return targetPowerList;
    }

    public void setTargetPowerList(List<Double> targetPowerList) {
        this.targetPowerList = targetPowerList;
    }

    public int getFtp() {
        return ftp;
    }

    public void setFtp(int ftp) {
        this.ftp = ftp;
    }

    public TrainUserBean getTrainUserBean() {
        return trainUserBean;
    }

    public void setTrainUserBean(TrainUserBean trainUserBean) {
        this.trainUserBean = trainUserBean;
    }

    public List<Double> getPowerList() {
        return powerList;
    }

    public void setPowerList(List<Double> powerList) {
        this.powerList = powerList;
    }

    public List<Double> getHeartList() {
        return heartList;
    }

    public void setHeartList(List<Double> heartList) {
        this.heartList = heartList;
    }

    public List<Double> getCadenceList() {
        return cadenceList;
    }

    public void setCadenceList(List<Double> cadenceList) {
        this.cadenceList = cadenceList;
    }

    public List<Double> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<Double> speedList) {
        this.speedList = speedList;
    }
}
