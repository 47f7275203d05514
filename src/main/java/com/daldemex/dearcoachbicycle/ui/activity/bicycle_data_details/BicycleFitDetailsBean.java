/*
 * Holds the payload of a spinning-record answer inside RootRes; every field here is read-only and
 * gets its value only by deserialization.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * Answer of the spinning record request: the rider, the record's figures (time s, distance m,
 * calories, score and its three parts: time, stops, cadence) and where its record file is
 * (fileAddr, fileKey).
 */
public class BicycleFitDetailsBean extends RootRes<BicycleFitDetailsBean.DataBean> {

    public static class DataBean {
        /**
         * is_quit is an int flag, not a boolean, so callers compare it to a number.
         */
        private int is_quit;
        private String avatar;
        private String remark;
        private String nickname;
        /**
         * time is whole seconds as an int, while distance and cal are doubles.
         */
        private int time;
        private double distance;
        private int score;
        /**
         * Parts of score, in the order time, stops, cadence; its length is not checked here, so
         * readers must check size before indexing.
         */
        private List<Integer> scores;
        private int ability;
        private double cal;
        private int type;
        private String fileAddr;
        private String fileKey;

        public int getIs_quit() {
            return is_quit;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRemark() {
            return remark;
        }

        public String getNickname() {
            return nickname;
        }

        public int getTime() {
            return time;
        }

        public double getDistance() {
            return distance;
        }

        public int getScore() {
            return score;
        }

        public List<Integer> getScores() {
            return scores;
        }

        public int getAbility() {
            return ability;
        }

        public double getCal() {
            return cal;
        }

        public int getType() {
            return type;
        }

        public String getFileAddr() {
            return fileAddr;
        }

        public String getFileKey() {
            return fileKey;
        }

    }
}
