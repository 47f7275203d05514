package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.bean;

import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * A student's spinning records of one day: id (did), name, start (s), length (s), calories, score,
 * whether the coach set it, was quit or was finished.
 */
public class SpinningRecordRes extends RootRes<List<SpinningRecordRes.DataBean>> {

    public static class DataBean {
        private String did;
        private String name;
        private long start_time;
        private double time;
        private double cal;
        private int score;
        private boolean by_coach;
        private boolean is_quit;
        private boolean finish_status;

        public String getDid() {
            return did;
        }

        public String getName() {
            return name;
        }

        public long getStart_time() {
            return start_time;
        }

        public double getTime() {
            return time;
        }

        public double getCal() {
            return cal;
        }

        public int getScore() {
            return score;
        }

        public boolean isBy_coach() {
            return by_coach;
        }

        public boolean isIs_quit() {
            return is_quit;
        }

        public boolean isFinish_status() {
            return finish_status;
        }

    }
}
