/*
 * Holds one mutable static flag, isCheckUpdate, which starts false and is shared across the
 * process.
 */
package com.daldemex.libbase.param;

public class ConstParam {
    //AppInf
    public static boolean isCheckUpdate;

}
