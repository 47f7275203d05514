package com.daldemex.libbase.bean.class_train;

/**
 * A step's target: type 4 is power, as a percentage of FTP (unit "%") or in watts.
 */
public class TargetBean {

    private int type;
    /**
     * With unit "%", a value of 80 at an FTP of 250 W is 200 W.
     */
    private int value;
    private String unit;

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

}
