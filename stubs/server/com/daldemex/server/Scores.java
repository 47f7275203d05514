/* Spinning scores of the stand-in API server (see ApiServer). */
package com.daldemex.server;

/**
 * A spinning record's score and its three parts, from its samples: time (share of seconds
 * pedalled), stops (100 less 5 for each stop of 5 s or more) and cadence (share of the seconds with
 * a target cadence that are within 5 rpm of it). The score is their mean.
 */
class Scores {

    static int[] of(Store.Record record) {
        int n = record.seconds(), moving = 0, stops = 0, still = 0, targeted = 0, onTarget = 0;
        for (int t = 0; t < n; t++) {
            if (record.cadence[t] > 0) {
                moving++;
                still = 0;
            } else if (++still == 5) {
                stops++;
            }
            if (record.targetCadence[t] > 0) {
                targeted++;
                if (Math.abs(record.cadence[t] - record.targetCadence[t]) <= 5) onTarget++;
            }
        }
        int time = n == 0 ? 0 : Math.round(100f * moving / n);
        int stop = Math.max(0, 100 - 5 * stops);
        int cadence = targeted == 0 ? 100 : Math.round(100f * onTarget / targeted);
        return new int[]{Math.round((time + stop + cadence) / 3f), time, stop, cadence};
    }
}
