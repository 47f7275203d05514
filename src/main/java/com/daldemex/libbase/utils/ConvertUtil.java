/*
 * Turns raw numbers and second counts into display strings. convertNum is the core: it scales a
 * value by a power of ten, rounds it by a ConvertNumType mode and can strip trailing zeros.
 * convertNumWithK and ssToMM build on convertNum, and the three time methods split seconds into
 * fields padded by ChildConvertUtil.unitFormat. The class also parses a yyyy-MM-dd date into epoch
 * seconds and tests whether an int is odd. Every method is static and no state is shared.
 */
package com.daldemex.libbase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * java页面转换类(公共方法)
 */
public class ConvertUtil {

    /**
     * @param val       原数字值
     * @param precision 保留几位小数点
     * @param type      取舍类型
     * @descriptor 转换小数类型
     */
    public static String convertNum(Object val, int precision, ChildConvertUtil.ConvertNumType type) {
        // Passes isKeep true, so a whole result keeps its decimal part, e.g. 2 at precision 2
        // gives "2.0".
        return convertNum(val, precision, type, true);
    }

    /**
     * @param val       原数字值
     * @param precision 保留几位小数点
     * @param type      取舍类型
     * @param isKeep    结尾零是否保留
     * @descriptor 转换小数类型
     */
    public static String convertNum(Object val, int precision, ChildConvertUtil.ConvertNumType type, boolean isKeep) {
        // The argument is turned into text and parsed, so any object whose string form is a number
        // works; other text throws NumberFormatException.
        val = val + "";
        double value = Double.valueOf(String.valueOf(Double.valueOf((String) val) * 1));
        // Multiplying by 10^precision moves the kept digits left of the point before rounding,
        // e.g. 3.14159 at precision 2 becomes 314.159.
        double pow = Math.pow(10, precision);
        int int_value = 0;
        switch (type) {
            case ceil://向上取值
                // Example: 3.141 at precision 2 gives 314.1, then 315, then 3.15.
                int_value = (int) Math.ceil(value * pow);
                break;
            case floor: //向下取值
                int_value = (int) Math.floor(value * pow);
                break;
            case round: //四舍五入
                // Example: 3.14159 at precision 2 gives 314.159, then 314, then 3.14.
                int_value = (int) Math.round(value * pow);
                break;
        }
        // The result text comes from Double.toString, so a whole value prints as "2.0" and never
        // with extra padding zeros.
        value = int_value / pow;
        //不保留小数时直接取整
        if (precision == 0) {
            // Precision 0 returns the whole number alone, e.g. 2.6 with round gives "3".
            return String.valueOf((int) value);
        }

        String result = String.valueOf(value);
        // With isKeep false the trailing run of zeros goes first and then a bare point, e.g. "2.0"
        // becomes "2." and then "2"; "2.5" is unchanged.
        if (!isKeep && result.indexOf(".") > 0) {
            result = result.replaceAll("0+?$", "");//去掉多余的0
            result = result.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return result;
    }

    /**
     * @param val       原数字值
     * @param precision 保留几位小数点
     * @param type      取舍类型
     * @descriptor 大于等于10000时换算为k
     */
    public static String convertNumWithK(Object val, int precision, ChildConvertUtil.ConvertNumType type) {
        double value = Double.valueOf(String.valueOf(Double.valueOf(String.valueOf(val)) * 1));
        // Values of 10000 or more are shown in thousands with a "k" suffix, e.g. 12345 at
        // precision 1 with round gives "12.3k"; 9999 stays in plain form.
        if (value >= 10000) {
            value = value / 1000;
            String convertNum = convertNum(value, precision, type);
            convertNum += "k";
            return convertNum;
        }
        return convertNum(value, precision, type);
    }

    /**
     * @param letter 秒
     * @descriptor s 转成 HH：mm：ss
     */
    public static String intToTimeHMS(int letter) {
        String time = "";
        // Zero and negative counts both give all-zero fields.
        if (letter <= 0) {
            time = "00:00:00";
        } else {
            //当前秒数/60等于分钟数
            int temp = letter / 60;
            // Under one hour the hour field is fixed at "00", e.g. 125 seconds gives "00:02:05".
            if (temp < 60) {
                //剩下秒数
                int second = letter % 60;
                //拼接分钟
                time = "00:" + ChildConvertUtil.unitFormat(temp) + ":" + ChildConvertUtil.unitFormat(second);
            } else {
                //计算小时数
                int hh = temp / 60;
                // More than 99 hours, e.g. 360000 seconds (100 h), is capped at "99:59:59".
                if (hh > 99) {
                    time = "99:59:59";
                } else {
                    //算分钟数
                    int mm = temp % 60;
                    //算秒数
                    int ss = letter - hh * 3600 - mm * 60;
                    time = ChildConvertUtil.unitFormat(hh) + ":" + ChildConvertUtil.unitFormat(mm) + ":" + ChildConvertUtil.unitFormat(ss);
                }
            }
        }
        return time;
    }


    /**
     * 秒转化成： X分钟 或 X秒
     */
    public static String ssToMM(int letter) {
        String time;
        // Example: 90 seconds gives 1.5, so "1.5分钟"; 120 gives "2.0", which is trimmed to "2分钟";
        // anything under 60, negatives included, is shown as whole seconds.
        if (letter >= 60) {
            time = convertNum((letter / 60.0), 1, ChildConvertUtil.ConvertNumType.round);
            time = time.endsWith(".0") ? time.substring(0, time.length() - 2) : time;
            time += "分钟";
        } else {
            time = letter + "秒";
        }
        return time;

    }

    /**
     * @param letter 秒
     * @descriptor s 转成 mm：ss
     */
    public static String intToTimeMS(int letter) {
        String time = "";
        if (letter <= 0) {
            time = "00:00";
        } else {
            //当前秒数/60等于分钟数
            int temp = letter / 60;
            //剩下秒数
            int second = letter % 60;
            // Minutes are not folded into hours, e.g. 3725 seconds gives "62:05".
            time = ChildConvertUtil.unitFormat(temp) + ":" + ChildConvertUtil.unitFormat(second);
        }
        return time;
    }

    public static class ChildConvertUtil {
        public enum ConvertNumType {
            ceil, floor, round
        }

        static String unitFormat(int i) {
            // Only 0 to 9 get a leading zero; negatives and values of 10 or more are printed as
            // they are.
            if (i >= 0 && i < 10) {
                return "0" + Integer.toString(i);
            } else {
                return "" + i;
            }
        }
    }

    /**
     * Removes one trailing character per call while the string has a point and ends in '0' or '.',
     * e.g. "12.500" gives "12.5" and "10.0" gives "10." then "10", where it stops because no point
     * is left.
     */
    public static String deleteEnd0(String s) {
        if (!s.contains(".")) {
            return s;
        }
        if (s.endsWith("0") || s.endsWith(".")) {
            return deleteEnd0(s.substring(0, s.length() - 1));
        } else {
            return s;
        }
    }

    /**
     * @param data String
     * @descriptor String转Date
     */
    public static Long stringToDate(String data) {
        // SimpleDateFormat uses the default time zone and is lenient, so out-of-range fields roll
        // over and do not fail.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        Date date = null;
        try {
            date = sf.parse(data);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, the current time in epoch seconds is returned.
        return new Date().getTime() / 1000;

    }

    /**
     * 是否奇数
     */
    public static boolean isOddEvenNum(int number) {
        // Tests the low bit, which also works for negatives in two's complement, e.g. -3 gives
        // true.
        return (number & 1) != 0;
    }
}
