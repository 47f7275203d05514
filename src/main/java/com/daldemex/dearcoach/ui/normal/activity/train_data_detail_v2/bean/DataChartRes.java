package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean;

/**
 * The chart of a student's riding data: InfoBean holds one period's totals (TSS of the rides done
 * and of the plans not started, distance m, time s, days ridden, number of rides) with its first
 * day and type, and whether it is the selected bar.
 */
public class DataChartRes {

    /**
     * Only the first day, type and selection can be changed after parsing. The totals keep the
     * values they were parsed with.
     */
    public static class InfoBean {
        private double tss;
        private double un_start_tss;
        private double distance;
        private double time;
        /**
         * days and num are counts held as doubles, so format them as whole numbers before showing
         * them.
         */
        private double days;
        private double num;
        private String strCurrentDate;
        private String dateType;
        /**
         * Starts false, so no bar is selected until setSelect(true) is called.
         */
        private boolean select;

        public double getTss() {
            return tss;
        }

        public double getUn_start_tss() {
            return un_start_tss;
        }

        public double getDistance() {
            return distance;
        }

        public double getTime() {
            return time;
        }

        public double getDays() {
            return days;
        }

        public double getNum() {
            return num;
        }

        public String getStrCurrentDate() {
            return strCurrentDate;
        }

        public void setStrCurrentDate(String strCurrentDate) {
            this.strCurrentDate = strCurrentDate;
        }

        public void setDateType(String dateType) {
            this.dateType = dateType;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
