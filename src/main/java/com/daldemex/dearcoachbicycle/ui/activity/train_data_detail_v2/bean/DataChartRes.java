package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean;

/**
 * The chart of a student's spinning data: InfoBean holds one period's totals (time s, calories,
 * number of rides) with its first day and type, and whether it is the selected bar.
 */
public class DataChartRes {

    /**
     * Only the first day, type and selection can be set after parsing. The totals keep their
     * parsed values, and select starts false.
     */
    public static class InfoBean {
        private double time;
        private double cal;
        /**
         * num is a count held as a double, so format it as a whole number before showing it.
         */
        private double num;
        private String strCurrentDate;
        private String dateType;
        private boolean select;

        public double getTime() {
            return time;
        }

        public double getCal() {
            return cal;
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
