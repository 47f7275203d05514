/*
 * Two public static HashMaps turn integer codes into Chinese display labels, each filled by an
 * anonymous subclass initializer: difficulty levels under keys 0 to 5 and quit reasons under keys
 * 1 to 5.
 */
package com.daldemex.libbase.param;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class ConstCourse {
    //TrainLevel
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> CourseDifficultyLevel = new HashMap<Integer, String>() {
        private static final long serialVersionUID = 640925723102785075L;

        {
            // Keys 0 and 1 map to the same label, so the text alone cannot tell them apart.
            put(0, "基础");
            put(1, "基础");
            put(2, "入门");
            put(3, "初级");
            put(4, "中级");
            put(5, "高级");
        }
    };

    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> TrainLogoutResult = new HashMap<Integer, String>() {
        private static final long serialVersionUID = 640925723102785075L;

        {
            // Keys start at 1 here, so get(0) and any key above 5 return null.
            put(1, "今天状态不好");
            put(2, "课程难度太高了");
            put(3, "临时有事被打扰");
            put(4, "设备或软件故障");
            put(5, "只想简单体验一下");
        }
    };
}
