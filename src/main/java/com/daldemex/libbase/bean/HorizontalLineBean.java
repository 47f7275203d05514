/*
 * Bundles the per-sample series of one record for a landscape chart, with id choosing the series
 * shown first. Setters store the given list itself, not a copy, so a caller that changes a list
 * after setting it changes what the chart reads.
 */
package com.daldemex.libbase.bean;

import java.util.List;

/**
 * What the landscape chart shows: the series of a record (target power and balance may be null)
 * and which of them to show first (id).
 */
public class HorizontalLineBean {

    /**
     * id starts at 0 until setId is called.
     */
    private int id;
    /**
     * Nothing here checks that the lists have equal length; indexing one list by another's size
     * can run past its end.
     */
    private List<Double> powerList;
    private List<Double> heartList;
    private List<Double> cadenceList;
    private List<Double> speedList;
    private List<Double> targetList;
    private List<Double> balanceList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<Double> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<Double> targetList) {
        this.targetList = targetList;
    }

    public List<Double> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<Double> balanceList) {
        this.balanceList = balanceList;
    }

}
