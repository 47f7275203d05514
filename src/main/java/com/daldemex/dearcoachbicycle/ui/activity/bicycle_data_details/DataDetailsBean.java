/*
 * Models one row of a list that mixes three row kinds: type decides which one of userBean,
 * lineBean or heartSec the row uses, and the other two keep their null default unless a setter
 * fills them. Rows and their UserBean are built only through setters, and nothing here checks that
 * type and the filled field agree.
 */
package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import java.util.List;

/**
 * One row of the spinning record detail: type 1 the rider summary (userBean), 2 a line chart
 * (lineBean), 3 the heart-rate zones of the samples in heartSec.
 */
public class DataDetailsBean {

    /**
     * type starts at 0, which matches none of the three kinds, until setType is called.
     */
    private int type;
    private UserBean userBean;
    /**
     * LineChartBean is used without an import, so it resolves to a type of this same package.
     */
    private LineChartBean.LineBean lineBean;
    /**
     * Only the samples are stored; no zone totals are kept in this class.
     */
    private List<Double> heartSec;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public LineChartBean.LineBean getLineBean() {
        return lineBean;
    }

    public void setLineBean(LineChartBean.LineBean lineBean) {
        this.lineBean = lineBean;
    }

    public List<Double> getHeartSec() {
        return heartSec;
    }

    public void setHeartSec(List<Double> heartSec) {
        this.heartSec = heartSec;
    }


    /** The rider and the figures of the record. */
    public static class UserBean {
        /**
         * is_quit is kept as an int flag, as on the answer bean.
         */
        private int is_quit;
        private String avatar;
        private String name;
        private String date;
        private String origin;
        /**
         * ridTime is an int while distance and kal are doubles, so a time set here is held in
         * whole units.
         */
        private int ridTime;
        private double distance;
        private int score;
        /**
         * The three score parts are separate int fields rather than a list, so each must be set on
         * its own; an unset part reads as 0.
         */
        private int score_time;
        private int score_stop;
        private int score_cadence;
        private int ability;
        private double kal;

        public int getIs_quit() {
            return is_quit;
        }

        public void setIs_quit(int is_quit) {
            this.is_quit = is_quit;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public int getRidTime() {
            return ridTime;
        }

        public void setRidTime(int ridTime) {
            this.ridTime = ridTime;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore_time() {
            return score_time;
        }

        public void setScore_time(int score_time) {
            this.score_time = score_time;
        }

        public int getScore_stop() {
            return score_stop;
        }

        public void setScore_stop(int score_stop) {
            this.score_stop = score_stop;
        }

        public int getScore_cadence() {
            return score_cadence;
        }

        public void setScore_cadence(int score_cadence) {
            this.score_cadence = score_cadence;
        }

        public void setAbility(int ability) {
            this.ability = ability;
        }

        public double getKal() {
            return kal;
        }

        public void setKal(double kal) {
            this.kal = kal;
        }

    }
}
