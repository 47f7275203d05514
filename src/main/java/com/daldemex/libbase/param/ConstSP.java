/*
 * Holds one string key, USER_INF0, whose value is identical to its name.
 */
package com.daldemex.libbase.param;

/**
 * Des：本地存储的常量
 */
public class ConstSP {

    public final static String USER_INF0 = "USER_INF0";

}
