/*
 * Static formatting helpers. They round numbers into grouped decimal strings, build training file
 * names stamped with a time and the current user uid from AccountUtil, weight string length by
 * character range, join byte arrays, and turn second counts into clock strings. The methods are
 * independent: secToTime5 rounds through getADecimal45, and the clock formats share unitFormat for
 * zero padding.
 */
package com.daldemex.libbase.utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * 返回保留1或2位小数的数据
     * @param data Object类型数据
     * @param type 0:保留整数 1:保留1位小数 2:保留2位小数
     */
    public static String getADecimal45(Object data, int type) {

        NumberFormat number = NumberFormat.getNumberInstance();
        number.setMaximumFractionDigits(type);

        DecimalFormat decimalFormat;
        // type 1 or 2 picks that many decimals; any other value, including negatives, falls
        // through to whole numbers. DecimalFormat rounds half-even by default, so 1234.5 with type
        // 0 gives "1,234". Grouping and decimal symbols follow the default locale.
        if(type == 1){
            //保留1位小数
            decimalFormat = new DecimalFormat("#,##0.0");
        }
        else if(type == 2) {
            //保留2位小数
            decimalFormat = new DecimalFormat("#,##0.00");
        }
        else {
            decimalFormat = new DecimalFormat("#,##0");
        }

        // DecimalFormat.format(Object) throws IllegalArgumentException when data is not a Number.
        return decimalFormat.format(data);
    }

    public static String getFileName(int type) {
        String trainName = "";
        // Only 0, 1 and 2 get a name; any other type leaves it empty, so the result starts with
        // "-".
        switch (type) {
            case 0:
                trainName = "FTPTest";
                break;
            case 1:
                trainName = "Lesson";
                break;
            case 2:
                trainName = "Freecycle";
                break;
        }
        Date data = new Date(System.currentTimeMillis());
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HHmmss", Locale.CHINA);
        return trainName + "-" + dateFormat.format(data) + "-" + AccountUtil.getUserInfo_Uid();
    }

    public static String getTrainFileName(int type, long date) {
        String trainName = "";
        // Uses a different code mapping from getFileName (1 Freecycle, 2 Lesson, 3 FTPTest) and
        // puts hyphens between hour, minute and second.
        switch (type) {
            case 1:
                trainName = "Freecycle";
                break;
            case 2:
                trainName = "Lesson";
                break;
            case 3:
                trainName = "FTPTest";
                break;
        }

        Date data = new Date(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        return trainName + "-" + dateFormat.format(data) + "-" + AccountUtil.getUserInfo_Uid();
    }

    /**
     * 获取str的长度
     */
    public static int getStringBytesLength(String value) {
        int valueLength = 0;
        // The range runs from Greek capitals through the full-width forms, so every character in
        // it counts 2, not only Chinese ones: "ab中" gives 1 + 1 + 2 = 4. A null value throws at
        // value.length().
        String chinese = "[\u0391-\uFFE5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符 */
            String temp = value.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 合并数组
     */
    public static byte[] byteMergerAll(byte[]... values) {
        // The first pass sizes the result and the second copies the arrays in argument order:
        // {1,2} and {3} give {1,2,3}. A null element throws.
        int lengthByte = 0;
        for (byte[] value : values) {
            lengthByte += value.length;
        }
        byte[] allByte = new byte[lengthByte];
        int countLength = 0;
        for (byte[] b : values) {
            System.arraycopy(b, 0, allByte, countLength, b.length);
            countLength += b.length;
        }
        return allByte;
    }

    /**
     * 整形转换成字节（只取最低字节）
     *
     * @param iSource 需要转换的int
     */
    public static byte[] intToBytes(int iSource) {
        byte[] bLocalArr = new byte[1];
        // Keeps only the low 8 bits: 300 & 0xFF is 44.
        bLocalArr[0] = (byte) (iSource & 0xFF);
        return bLocalArr;
    }

    /**
     * 秒数转为时分秒 04:55:01，不足一小时为 MM:SS
     *
     * @param second 秒
     */
    public static String secToTime(int second) {
        if (second <= 0) {
            return "00:00";
        }

        int minutes = second / 60;
        // Under an hour the result is MM:SS. Otherwise 3725 gives 62 minutes, then 1 hour and 2
        // minutes, and 3725 - 3600 - 120 = 5 seconds, so "01:02:05".
        if (minutes < 60) {
            second %= 60;
            return unitFormat(minutes) + ":" + unitFormat(second);
        } else {
            int hours = minutes / 60;
            minutes %= 60;

            // From 360000 seconds on, hours exceed 99 and the result is pinned to "99:59:59".
            if (hours > 99) {
                return "99:59:59";
            }
            second = second - hours * 3600 - minutes * 60;
            return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(second);
        }
    }

    /**
     * 秒数转为时分秒 04:55:01
     *
     * @param second 秒
     */
    public static String secToTime2(int second) {
        if (second <= 0) {
            return "00:00:00";
        }

        int minutes = second / 60;
        if (minutes < 60) {
            second %= 60;
            // Always has three fields: 125 gives "00:02:05".
            return "00:" + unitFormat(minutes) + ":" + unitFormat(second);
        } else {
            int hours = minutes / 60;
            minutes %= 60;

            if (hours > 99) {
                return "99:59:59";
            }
            second = second - hours * 3600 - minutes * 60;
            return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(second);
        }
    }

    //秒转分，返回格式为 x.xmin，不足一分钟为 xs
    public static String secToTime5(int second) {
        String time;
        // Anything under 60, negatives included, stays in seconds, so -5 gives "-5s".
        if (second < 60) {
            time = second + "s";
        } else {
            double f = second / 60.0;
            String str = getADecimal45(f, 1);
            // 90 gives 1.5 and "1.5min"; 120 gives "2.0", which is trimmed to "2min".
            if (str.endsWith(".0")) {
                //去掉数值后面多余的".0"
                str = str.substring(0, str.length() - 2);
            }
            time = str + "min";
        }
        return time;
    }

    //秒转分 返回 MM:SS
    public static String secondToMMSS(int timerS) {
        String timeStr = "00:00";
        if (timerS <= 0) {
            return timeStr;
        }
        int sec = timerS % 60;
        // Minutes are not capped or split into hours, so 3725 gives "62:05".
        int minutes = timerS / 60;
        timeStr = unitFormat(minutes) + ":" + unitFormat(sec);
        return timeStr;
    }


    /**
     * Pads only 0 to 9 to two digits; negatives and values of 10 or more, such as 100, are
     * returned unchanged.
     */
    private static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
