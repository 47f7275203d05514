/*
 * Declares the contract between the training-data detail screen and its presenter: the view only
 * receives the page count of the data list, while the presenter turns a selected date and period
 * type into time ranges in seconds, parses chart and list JSON into bean lists, and fills a
 * DataMidView with one chart item.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2;

import com.google.gson.Gson;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;

public class TrainDataDetailContract {
    interface View extends BaseView {
        // 数据列表一共多少页
        void view_setDataListInfoMaxPage(int pageCount);
    }
    interface Presenter extends BasePresenter<View> {
        // 获取该日期类型的起止时间（秒）
        // 周期为日：所选日期零点到当日结束   周期为周：从所选日期零点开始的七天   周期为月：从所选日期零点到该月最后一天结束   周期为年：从所选日期零点到该年12月31日结束   周期为全部：从2006年1月1日到当前时间
        // 参数：日期字符串，日期类型（日、周、月、年、全部），日期格式。
        long[] presenter_getDataListFromTo(String strDate, String dateType, SimpleDateFormat simpleDateFormat);

        /**
         * Writes the period label and the formatted time, calorie and count figures of one chart
         * item into the given DataMidView.
         */
        void showDataMidView(String dateType, DataChartRes.InfoBean bean, DataMidView dataMidView, SimpleDateFormat simpleDateFormat);

        // 解析当前日期类型的数据生成新对象
        List<DataChartRes.InfoBean> presenter_getDataChartInfoBeans(Object data, Gson gson, String dateType) throws JSONException;

        // 获取数据列表中的数据，返回列表
        List<DataListRes.DaysBean> presenter_getDataListInfoBeans(Gson gson, String string) throws JSONException;

        // 选中日期当天的开始时间和图表第一次请求的开始时间比较，哪个更大用哪个起始
        long presenter_getPageStartTime(long fromDate, long atlasFromDate);
    }
}
