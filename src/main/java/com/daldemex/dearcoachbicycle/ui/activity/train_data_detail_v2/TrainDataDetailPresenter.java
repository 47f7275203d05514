/*
 * Implements the detail presenter as mostly stateless helpers that callers invoke with their own
 * Gson and date format. Dash-separated date strings such as yyyy-MM-dd drive both the period
 * labels and the ranges in Unix seconds, and the one-letter codes d, w, m, y and a select the day,
 * week, month, year or all-time branch. Chart and list responses arrive as JSON objects keyed by
 * entry and are walked key by key into bean lists; only the list parser calls back into the view,
 * to report the page count.
 */
package com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.view.DataMidView;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.utils.ConvertUtil;
import com.daldemex.libbase.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainDataDetailPresenter extends BasePresenterImpl<TrainDataDetailContract.View> implements TrainDataDetailContract.Presenter {

    @Override
    // 选中日期当天的开始时间和原本图表返回的开始时间比较 取较大者
    public long presenter_getPageStartTime(long fromDate, long atlasFromDate) {
        Date startDate = new Date();
        startDate.setTime(fromDate * 1000);
        startDate = TimeUtil.getDayStartTime(startDate);
        fromDate = startDate.getTime() / 1000;
        long id;
        if (fromDate <= atlasFromDate) {
            id = atlasFromDate;
        } else {
            id = fromDate;
        }
        return id;
    }

    // 处理图表数据
    @Override
    public List<DataChartRes.InfoBean> presenter_getDataChartInfoBeans(Object obj, Gson gson, String dateType) throws JSONException {
        List<DataChartRes.InfoBean> infoBeans = new ArrayList<>();
        // String.valueOf turns a null obj into the text "null", which is not a JSON object, so
        // parsing throws JSONException to the caller.
        JSONObject jsonObject = new JSONObject(String.valueOf(obj));
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String strCurrentDate = iterator.next();
            String strInfo = jsonObject.getString(strCurrentDate);
            DataChartRes.InfoBean bean = gson.fromJson(strInfo, DataChartRes.InfoBean.class);
            // The key is the date the entry belongs to and is not inside the value, so it is
            // copied onto the bean together with the period type for later labelling.
            bean.setStrCurrentDate(strCurrentDate);
            bean.setDateType(dateType);
            infoBeans.add(bean);
        }
        return infoBeans;
    }

    // 显示数据在DataMid中
    @Override
    public void showDataMidView(String dateType, DataChartRes.InfoBean itemBean, DataMidView dataMidView, SimpleDateFormat simpleDateFormat) {
        Date currentDate;
        try {
            String currentStrDate = itemBean.getStrCurrentDate();
            // Assumes a dash-separated date: split[1] and split[2] are the month and day text and
            // keep any leading zero, while the end parts below come from Calendar as plain numbers
            // without padding.
            String[] split = currentStrDate.split("-");
            currentDate = simpleDateFormat.parse(currentStrDate);
            Calendar calendar = Calendar.getInstance(Locale.CHINESE);
            calendar.setTime(currentDate);
            switch (dateType) {
                case "d":
                    dataMidView.setTvDate(split[1] + "/" + split[2]);
                    break;
                case "w":
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(currentDate);
                    // Adding six days gives the last day of the seven-day period that starts at
                    // this date.
                    calendar1.add(Calendar.DAY_OF_WEEK, 6);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], calendar1.get(Calendar.MONTH) + 1, calendar1.get(Calendar.DAY_OF_MONTH)));
                    break;
                case "m":
                    LogUtils.i("sStartDatesStartDate    "+ currentStrDate);
                    // Calendar months are zero-based, hence the +1 before asking TimeUtil for the
                    // month's last day.
                    Calendar monthEndDate = TimeUtil.getEndDayCalendarOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], monthEndDate.get(Calendar.MONTH) + 1, monthEndDate.get(Calendar.DAY_OF_MONTH)));
                    break;
                case "y":
                    // Starts from the current time, then sets year, month and day, which gives 31
                    // December of the item's year.
                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    tempCal.set(Calendar.MONTH, Calendar.DECEMBER);
                    tempCal.set(Calendar.DAY_OF_MONTH, 31);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], tempCal.get(Calendar.MONTH) + 1, tempCal.get(Calendar.DAY_OF_MONTH)));
                    break;
                case "a":
                    dataMidView.setTvDate("");
            }
            // Runs for every period type, including unknown ones that set no label: the time is
            // divided by 60 and floored with no decimals, calories are rounded to one decimal, and
            // the count is rounded to a whole number.
            dataMidView.setData(ConvertUtil.convertNumWithK(
                    itemBean.getTime() * 1.0 / 60, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.floor)
                    , ConvertUtil.convertNumWithK(
                            itemBean.getCal(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round)
                    , ConvertUtil.convertNumWithK(
                            itemBean.getNum(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round));
        } catch (ParseException e) {
            // A date the format cannot parse leaves the view untouched, with neither label nor
            // figures set.
            e.printStackTrace();
        }
    }

    // 处理数据列表的时间
    @Override
    public long[] presenter_getDataListFromTo(String strDate, String dateType, SimpleDateFormat simpleDateFormat) {
        long from, to;
        long[] fromTo = new long[2];
        try {
            Date date = new Date();
            Calendar startTime = Calendar.getInstance();
            Calendar endTime1 = Calendar.getInstance();
            if (!dateType.equals("a")) {
                date = simpleDateFormat.parse(strDate);
                date = TimeUtil.getDayStartTime(date);
                startTime = Calendar.getInstance(Locale.CHINESE);
                endTime1 = Calendar.getInstance(Locale.CHINESE);
                startTime.setTime(date);
                from = startTime.getTimeInMillis() / 1000;
                fromTo[0] = from;
            }
            switch (dateType) {
                case "d":
                    endTime1.setTime(TimeUtil.getDayEndTime(date));
                    to = endTime1.getTimeInMillis() / 1000;
                    fromTo[1] = to;
                    break;
                case "w":
                    Calendar endTime2 = Calendar.getInstance();
                    endTime2.setTime(date);
                    endTime2.add(Calendar.DAY_OF_WEEK, 6);
                    endTime2.setTime(TimeUtil.getDayEndTime(endTime2.getTime()));
                    to = endTime2.getTimeInMillis() / 1000;
                    fromTo[1] = to;
                    break;
                case "m":
                    // startTime holds the parsed date here, so the month end follows the selected
                    // year and month, with +1 because Calendar months are zero-based.
                    Calendar monthEndDate = TimeUtil.getEndDayCalendarOfMonth(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH) + 1);
                    monthEndDate.setTime(TimeUtil.getDayEndTime(monthEndDate.getTime()));
                    to = monthEndDate.getTimeInMillis() / 1000;
                    fromTo[1] = to;
                    break;
                case "y":
                    Calendar tempCal = Calendar.getInstance();
                    tempCal.set(Calendar.YEAR, startTime.get(Calendar.YEAR));
                    tempCal.set(Calendar.MONTH, Calendar.DECEMBER);
                    tempCal.set(Calendar.DAY_OF_MONTH, 31);
                    tempCal.setTime(TimeUtil.getDayEndTime(tempCal.getTime()));
                    to = tempCal.getTimeInMillis() / 1000;
                    fromTo[1] = to;
                    break;
                case "a":
                    // The all-time range runs from the fixed start date to the current moment.
                    // That start date is parsed with the caller's format, so the format must
                    // accept yyyy-MM-dd text or both entries stay 0.
                    Date startDate1 = simpleDateFormat.parse("2006-01-01");
                    startDate1.getTime();
                    fromTo[1] = System.currentTimeMillis() / 1000;
                    fromTo[0] = startDate1.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fromTo;
    }

    // 处理列表中的数据生成 返回
    @Override
    public List<DataListRes.DaysBean> presenter_getDataListInfoBeans(Gson gson, String res) throws JSONException {
        List<DataListRes.DaysBean> daysBeans = new ArrayList<>();
        DataListRes dataListRes = gson.fromJson(res, DataListRes.class);
        if (dataListRes.getCode() != 200) {
            return daysBeans;
        }
        mView.view_setDataListInfoMaxPage(dataListRes.getData().getPage_count());
        String json = gson.toJson(dataListRes.getData().getDays());
        JSONObject jsonObject1 = new JSONObject(json);
        Iterator<String> iterator1 = jsonObject1.keys();
        while (iterator1.hasNext()) {
            DataListRes.DaysBean daysBean1 = gson.fromJson(jsonObject1.getString(iterator1.next()), DataListRes.DaysBean.class);
            daysBeans.add(daysBean1);
        }
        return daysBeans;
    }

}
