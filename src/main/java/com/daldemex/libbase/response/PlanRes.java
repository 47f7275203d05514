package com.daldemex.libbase.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A student's plans and rides of one day: plan id (pid, 0 for a ride without a plan), workout id
 * (wid), ride id (did), name, status (1 not started, 2 unfinished, 3 finished), whether the coach
 * set it, time ridden and planned (s), TSS and IF.
 */
public class PlanRes extends RootRes<List<PlanRes.DataBean>> {

    public static class DataBean {
        /**
         * if is a Java keyword, so the field is ifX and SerializedName maps it to the JSON key.
         */
        @SerializedName("if")
        private double ifX;
        private int pid;
        private int wid;
        /**
         * did is text, unlike the numeric pid and wid.
         */
        private String did;
        private String name;
        private int status;
        private int by_coach;
        /**
         * ride_time and duration are seconds as doubles: 1800.0 of 3600.0 is half the planned
         * time.
         */
        private double ride_time;
        private double duration;
        private double tss;

        public int getPid() {
            return pid;
        }

        public int getWid() {
            return wid;
        }

        public String getDid() {
            return did;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getBy_coach() {
            return by_coach;
        }

        public double getRide_time() {
            return ride_time;
        }

        public double getDuration() {
            return duration;
        }

        public double getTss() {
            return tss;
        }


        public double getIfX() {
            return ifX;
        }
    }
}
