/*
 * Pairs the view and presenter interfaces for the training data screen. The view only receives the
 * list page count. The presenter does the work the activity calls into: computing the chart page
 * start, turning raw chart info and list JSON into beans, filling the mid view, and giving a list
 * request's time range as a long array. The two parse methods throw JSONException, which the
 * activity catches and logs.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2;

import com.google.gson.Gson;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;

public class TrainDataDetailContract {
    interface View extends BaseView {
        void view_setDataListInfoMaxPage(int dataListInfoMaxPage);
    }

    interface Presenter extends BasePresenter<TrainDataDetailContract.View> {
        long presenter_getPageStartTime(long serverStartTime,long pageStartTime);
        List<DataChartRes.InfoBean> presenter_getDataChartInfoBeans(Object data, Gson mGson, String currentTimeDataType) throws JSONException;
        void showDataMidView(String dataTimeType, DataChartRes.InfoBean dataChartInfoBean, DataMidView dataMidView, SimpleDateFormat simpleDateFormat);
        /**
         * str_Week receives whichever period code the activity holds, taken from its timeDataType
         * entries.
         */
        long[] presenter_getDataListFromTo(String strCurrentDate, String str_Week, SimpleDateFormat simpleDateFormat);
        List<DataListRes.DaysBean> presenter_getDataListInfoBeans(Gson mGson, String data) throws JSONException;
    }
}
