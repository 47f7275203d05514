/*
 * One public static HashMap, filled by an anonymous subclass initializer, maps the integers 0 to 3
 * to Chinese labels; get on any other key returns null.
 */
package com.daldemex.libbase.param;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class ConstTrain {

    //TrainIntensityType
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> TrainIntensityType = new HashMap<Integer, String>() {
        private static final long serialVersionUID = -6926995422832298833L;

        {
            put(0, "骑行");
            put(1, "恢复");
            put(2, "热身");
            put(3, "冷却");
        }
    };
}
