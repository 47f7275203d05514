package com.daldemex.libbase.utils;

import java.util.List;

/**
 * Training formulas.
 */
public class TrainFormulaUtil {

    /**
     * Normalized power of one-second power samples: the 30 s rolling average raised to the fourth
     * power, averaged, and its fourth root. A ride shorter than 30 s has its average power.
     */
    public static double getNP_PowerList_Double(List<Double> powers) {
        if (powers.isEmpty()) {
            return 0;
        }
        // Fewer than 30 samples fill no window, so their average is used instead. Elements must
        // not be null.
        if (powers.size() < 30) {
            double sum = 0;
            for (double power : powers) sum += power;
            return sum / powers.size();
        }
        double window = 0, fourth = 0;
        int count = 0;
        for (int i = 0; i < powers.size(); i++) {
            window += powers.get(i);
            // From i 30 on, the oldest sample leaves, so window always holds the last 30.
            if (i >= 30) window -= powers.get(i - 30);
            // At i 29 the window first holds 30 samples, so count ends as size minus 29. For
            // example, 30 samples of 200 W give one window of 200, and NP is 200.
            if (i >= 29) {
                fourth += Math.pow(window / 30, 4);
                count++;
            }
        }
        return Math.pow(fourth / count, 0.25);
    }
}
