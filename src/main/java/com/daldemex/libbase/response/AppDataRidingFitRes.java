package com.daldemex.libbase.response;

import java.util.List;

/**
 * A record's samples as JSON, one per second: t the time (s), p power (W), h heart rate (bpm),
 * c cadence (rpm), s speed (m/s).
 */
public class AppDataRidingFitRes extends RootRes<List<AppDataRidingFitRes.DataBean>> {

    public static class DataBean {
        /**
         * Each value is a whole number, so speed comes in whole m/s. Only t has a setter; the
         * other fields stay as parsed.
         */
        private int t;
        private int p;
        private int h;
        private int c;
        private int s;

        public int getT() {
            return t;
        }

        public int getP() {
            return p;
        }

        public int getH() {
            return h;
        }

        public int getC() {
            return c;
        }

        public int getS() {
            return s;
        }


        public void setT(int t) {
            this.t = t;
        }
    }
}
