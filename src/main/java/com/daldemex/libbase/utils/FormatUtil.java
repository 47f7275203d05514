/*
 * Formats numbers for display with String.format and Math.round, optionally trims trailing zeros
 * and can shorten large values to thousands with a "k". It also turns a second count into
 * HH:mm:ss. String.format here uses the default locale, so the decimal separator follows it.
 */
package com.daldemex.libbase.utils;

public class FormatUtil {

    /**
     * @param f 原数字值
     * @param t 保留几位小数
     * @descriptor 将数据转换为指定类型小数(四舍五入)
     */
    public static String decimalTransform(Object f, int t) {

        Double d = Double.valueOf(String.valueOf(f));
        // Precision 0 rounds half up to a whole number; otherwise the output is padded to t
        // places, e.g. (2.5, 0) gives "3" and (2.5, 2) gives "2.50".
        return t == 0 ? String.valueOf(Math.round(d)) : String.format("%." + String.valueOf(t) + "f", d);
    }

    public static String decimalTransform(Object f, int t, boolean isKeep) {

        Double d = Double.valueOf(String.valueOf(f));
        if (t == 0) {
            return String.valueOf(Math.round(d));
        } else {
            if (isKeep) {//保留0
                return String.format("%." + String.valueOf(t) + "f", d);
            } else {//不保留0
                // Format first, then trim, e.g. (3, 2) gives "3.00", then "3"; (2.5, 2) gives
                // "2.5".
                return deleteEnd0(String.format("%." + String.valueOf(t) + "f", d));

            }
        }
    }


    /**
     * @param letter 秒
     * @descriptor s 转成 HH：mm：ss
     */
    public static String timeTransform(int letter) {
        String time = "";
        if (letter <= 0) {
            time = "00:00:00";
        } else {
            //当前秒数/60等于分钟数
            int temp = letter / 60;
            // Same splitting as ConvertUtil.intToTimeHMS: 125 gives "00:02:05" and 3725 gives
            // "01:02:05".
            if (temp < 60) {
                //剩下秒数
                int second = letter % 60;
                //拼接分钟
                time = "00:" + unitFormat(temp) + ":" + unitFormat(second);
            } else {
                //计算小时数
                int hh = temp / 60;
                // More than 99 hours is capped at "99:59:59".
                if (hh > 99) {
                    time = "99:59:59";
                } else {
                    //算分钟数
                    int mm = temp % 60;
                    //算秒数
                    int ss = letter - hh * 3600 - mm * 60;
                    time = unitFormat(hh) + ":" + unitFormat(mm) + ":" + unitFormat(ss);
                }
            }
        }
        return time;
    }

    private static String unitFormat(int i) {
        if (i >= 0 && i < 10) {
            return "0" + Integer.toString(i);
        } else {
            return "" + i;
        }
    }

    private static String deleteEnd0(String s) {
        if (!s.contains(".")) {
            return s;
        }
        // Trims one character per call while a point is present, e.g. "13.00" gives "13." and then
        // "13".
        if (s.endsWith("0") || s.endsWith(".")) {
            return deleteEnd0(s.substring(0, s.length() - 1));
        } else {
            return s;
        }
    }

    /**
     * @param castTime 原数字值
     * @param decimal  保留几位小数
     * @descriptor 大于等于一万转换成 13.0k 形式
     */
    public static String changeTenThousandToK(Object castTime, int decimal) {
        double d = Double.valueOf(String.valueOf(castTime));
        // Values below 10000 are formatted with rounding and padding but no suffix.
        if (d < 10000) return decimalTransform(String.valueOf(d), decimal);
        d = d / 1000;
        // Example: 13000 with decimal 1 becomes 13.0, which keeps its zero and gives "13.0k".
        return decimalTransform(d, decimal, true) + "k".toLowerCase();
    }

}
