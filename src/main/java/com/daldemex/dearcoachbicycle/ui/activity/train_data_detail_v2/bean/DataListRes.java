package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean;

import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * One page of a student's spinning records: the number of pages and the days of this page, an
 * object keyed by day; each day has its date ("yyyy-MM-dd"), total time (s) and records.
 */
public class DataListRes extends RootRes<DataListRes.DataBean> {

    public static class DataBean {
        private int page_count;
        /**
         * Typed as Object because the days come as an object keyed by day, not as a list. The
         * caller converts each value into a DaysBean.
         */
        private Object days;

        public int getPage_count() {
            return page_count;
        }

        public Object getDays() {
            return days;
        }

    }

    public static class DaysBean {
        private String date;
        private double time;
        private List<InfoBean> info;

        public String getDate() {
            return date;
        }

        public double getTime() {
            return time;
        }

        public List<InfoBean> getInfo() {
            return info;
        }


        /** One record: its id (did), name, start (s), length (s), calories and score. */
        public static class InfoBean {
            /**
             * SpinningRecordRes.DataBean extends this row, so renaming or removing a field here
             * changes that row too.
             */
            private String did;
            private String name;
            /**
             * In seconds. Multiply by 1000 before building a Date: 1000 s becomes 1000000 ms.
             */
            private long start_time;
            private double time;
            private double cal;
            private int score;
            private boolean by_coach;
            /**
             * Reads false both when the record was not quit and when the field is missing.
             */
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
}
