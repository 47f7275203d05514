/*
 * Holds a regex for digit-only strings with at least one nonzero digit: "007" matches, while "000"
 * and "" do not.
 */
package com.daldemex.libbase.param;

public class ConstRegex {
    public final static String PositiveInteger = "^[0-9]*[1-9][0-9]*$";//正整数
}
