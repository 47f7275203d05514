package com.daldemex.dearcoach.ui.normal.activity.add_train;

import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * The TSS entered by hand for a student: each with its value and date ("yyyy-MM-dd HH:mm:ss.SSS").
 */
public class TssListRes extends RootRes<List<TssListRes.DataBean>> {

    public static class DataBean {
        /**
         * tss is a string, not a number, so parse it before adding or comparing values.
         */
        private String tss;
        private String date;

        public String getTss() {
            return tss;
        }

        public String getDate() {
            return date;
        }

    }
}
