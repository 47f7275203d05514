package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean;

import com.daldemex.libbase.response.RootRes;

import java.io.Serializable;
import java.util.List;

/**
 * A student's PMC, one point a day, oldest first: date ("yyyy-MM-dd"), ATL (fatigue), CTL (fitness)
 * and TSB (form).
 */
public class PMCChartRes extends RootRes<List<PMCChartRes.DataBean>> {

    /**
     * Points follow day order, oldest first, so a point's index in the list gives its place in
     * time.
     */
    public static class DataBean implements Serializable {
        private String date;
        private float atl;
        private float ctl;
        private float tsb;

        public String getDate() {
            return date;
        }

        public float getAtl() {
            return atl;
        }

        public float getCtl() {
            return ctl;
        }

        public float getTsb() {
            return tsb;
        }

    }
}
