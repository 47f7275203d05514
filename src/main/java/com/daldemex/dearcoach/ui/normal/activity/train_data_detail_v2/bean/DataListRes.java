package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean;

import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * One page of a student's riding records: the number of pages and the days of this page, an object
 * keyed by day; each day has its date ("yyyy-MM-dd"), total time (s) and records (id, name or tag,
 * type, whether finished, FTP and FTP at the time, time s, TSS, NP).
 */
public class DataListRes extends RootRes<DataListRes.DataBean> {

    public static class DataBean {
        private int page_count;
        /**
         * Typed as Object because the days come as an object keyed by day, not as a list. Each
         * value has to be converted into a DaysBean by the caller.
         */
        private Object days;

        public int getPage_count() {
            return page_count;
        }

        public Object getDays() {
            return days;
        }

    }

    /**
     * Nothing in DataBean refers to this type. It describes one value of the days object.
     */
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


        public static class InfoBean {
            private String did;
            private String name;
            private String tag;
            private int type;
            private boolean finish_status;
            private double FTP;
            /**
             * A missing FTP or pFTP reads 0, so guard any division by it.
             */
            private double pFTP;
            private double time;
            private double TSS;
            private double NP;

            public String getDid() {
                return did;
            }

            public String getName() {
                return name;
            }

            public String getTag() {
                return tag;
            }

            public int getType() {
                return type;
            }

            /**
             * Reads false both for an unfinished record and when the field is missing.
             */
            public boolean isFinish_status() {
                return finish_status;
            }

            public double getFTP() {
                return FTP;
            }

            public double getpFTP() {
                return pFTP;
            }

            public double getTime() {
                return time;
            }

            public double getTSS() {
                return TSS;
            }

            public double getNP() {
                return NP;
            }

        }
    }
}
