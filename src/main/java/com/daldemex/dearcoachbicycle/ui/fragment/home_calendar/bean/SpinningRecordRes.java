package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar.bean;

import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.libbase.response.RootRes;

import java.util.List;

/**
 * A student's spinning records of one day, each the same row as the data list's: id (did), name,
 * start (s), length (s), calories, score, whether the coach set it, was quit or was finished.
 */
public class SpinningRecordRes extends RootRes<List<SpinningRecordRes.DataBean>> {

    /**
     * Adds no fields, so any change to DataListRes.DaysBean.InfoBean changes this row too.
     */
    public static class DataBean extends DataListRes.DaysBean.InfoBean {
    }
}
