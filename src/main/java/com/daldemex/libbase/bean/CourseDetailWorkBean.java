/*
 * Plain data holder for one work segment of a course: a duration with its unit string, a target
 * given by a type code, a unit string and a value, and an intensity, all set together by the
 * constructor and changeable one at a time through setters.
 */
package com.daldemex.libbase.bean;

public class CourseDetailWorkBean {

    private int time;
    private String timeUnit;
    private int targetType;
    private String targetUnit;
    private int targetValue;
    private int intensity;

    /**
     * All six fields are required at construction; there is no no-argument constructor, so a
     * library that instantiates through one cannot build this class.
     */
    public CourseDetailWorkBean(int time, String timeUnit, int targetType, String targetUnit, int targetValue, int intensity) {
        this.time = time;
        this.timeUnit = timeUnit;
        this.targetType = targetType;
        this.targetUnit = targetUnit;
        this.targetValue = targetValue;
        this.intensity = intensity;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}
