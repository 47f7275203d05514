package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import com.daldemex.libbase.response.RootRes;

/**
 * Answer of the share request: where the record's FIT file can be downloaded (url).
 */
public class RidingShareRes extends RootRes<RidingShareRes.DataBean> {

    public static class DataBean {
        /**
         * Null if the answer carried no url, so check it before starting a download.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
