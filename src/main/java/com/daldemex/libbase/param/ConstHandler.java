/*
 * Declares int tags from 0 to 13: ShowSoftInput is 0, and each TEMP_n from TEMP_1 to TEMP_12
 * equals n.
 */
package com.daldemex.libbase.param;

/**
 * Handler标记
 */
public class ConstHandler {
    //Temp
    public final static int ShowSoftInput = 0;
    public final static int TEMP_1 = 1;
    public final static int TEMP_2 = 2;
    public final static int TEMP_3 = 3;
    public final static int TEMP_4 = 4;
    public final static int TEMP_5 = 5;
    public final static int TEMP_6 = 6;
    public final static int TEMP_7 = 7;
    public final static int TEMP_8 = 8;
    public final static int TEMP_9 = 9;
    public final static int TEMP_10 = 10;
    public final static int TEMP_11 = 11;
    public final static int TEMP_12 = 12;
    /**
     * TEMP_14 holds 13, the next value after TEMP_12, and no constant here is named TEMP_13.
     */
    public final static int TEMP_14 = 13;

}
