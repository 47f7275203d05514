/*
 * Converts training-data responses into chart and list beans, and works out the date ranges for a
 * selected period. Chart data arrives as a JSON object keyed by date string. Each value becomes an
 * InfoBean tagged with its key and a period type of "d", "w", "m" or "y". That key and type then
 * drive both the DataMidView label and the from/to second timestamps used to request the detail
 * list. Date keys are split on "-" and indexed up to [2], so they need at least three parts. List
 * parsing also pushes the page count to the bound view through mView.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2;

import com.google.gson.Gson;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataChartRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.view.DataMidView;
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

@SuppressWarnings("all")
public class TrainDataDetailPresenter extends BasePresenterImpl<TrainDataDetailContract.View> implements TrainDataDetailContract.Presenter {

    /**
     * Works in Unix seconds. currentTime is scaled to milliseconds, passed through
     * TimeUtil.getDayStartTime and scaled back, and the later of that value and
     * historicalPageStartTime is returned. So a historical start before that day start is replaced
     * by it, while a historical start at or after it is kept.
     */
    @Override
    public long presenter_getPageStartTime(long currentTime, long historicalPageStartTime) {
        Date date = new Date();
        date.setTime(currentTime * 1000);
        long todayDateStart = TimeUtil.getDayStartTime(date).getTime() / 1000;
        return todayDateStart <= historicalPageStartTime ? historicalPageStartTime : todayDateStart;
    }

    /**
     * The string form of data must be a JSON object whose values each parse to an InfoBean. An
     * empty object gives an empty list, and malformed JSON throws JSONException. List order
     * follows keys() iteration, not any sorting here.
     */
    @Override
    public List<DataChartRes.InfoBean> presenter_getDataChartInfoBeans(Object data, Gson gson, String type) throws JSONException {
        List<DataChartRes.InfoBean> infoBeanList = new ArrayList<>();
        JSONObject daysObj = new JSONObject(String.valueOf(data));
        Iterator keys = daysObj.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // getString on a nested object returns its JSON text, which Gson then parses.
            DataChartRes.InfoBean infoBean = gson.fromJson(daysObj.getString(key), DataChartRes.InfoBean.class);
            infoBean.setStrCurrentDate(key);
            infoBean.setDateType(type);
            infoBeanList.add(infoBean);
        }
        return infoBeanList;
    }

    /**
     * A parse failure only prints the stack trace after the split, so neither setTvDate nor
     * setData runs and the view keeps its old content.
     */
    @Override
    public void showDataMidView(String dateType, DataChartRes.InfoBean infoBean, DataMidView dataMidView, SimpleDateFormat simpleDateFormat) {
        try {
            String[] split = infoBean.getStrCurrentDate().split("-");
            Date date = simpleDateFormat.parse(infoBean.getStrCurrentDate());
            Calendar calendar = Calendar.getInstance(Locale.CHINESE);
            switch (dateType) {
                // The week ends six days after its start, and the label mixes the zero-padded
                // start parts with plain end numbers. A week starting on the 29th of a 31-day
                // January therefore reads "01/29-2/4".
                case "w":
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date);
                    calendar2.add(Calendar.DAY_OF_WEEK, 6);
                    int monthInterval = calendar2.get(Calendar.MONTH) + 1;
                    int dateInteger = calendar2.get(Calendar.DATE);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], monthInterval, dateInteger));
                    break;
                case "m":
                    // The range ends on the last day of the entry's own month (1 to 12).
                    calendar.setTime(date);
                    Calendar calendar3 = TimeUtil.getEndDayCalendarOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                    int monthInterval1 = calendar3.get(Calendar.MONTH) + 1;
                    int dateInteger1 = calendar3.get(Calendar.DATE);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], monthInterval1, dateInteger1));
                    break;
                // Calendar months are zero-based, so 11 with date 31 is December 31 and the label
                // always ends "12/31".
                case "y":
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    calendar1.set(Calendar.MONTH, 11);
                    calendar1.set(Calendar.DATE, 31);
                    int monthInterval2 = calendar1.get(Calendar.MONTH) + 1;
                    int dateInteger2 = calendar1.get(Calendar.DATE);
                    dataMidView.setTvDate(String.format("%s/%s-%s/%s", split[1], split[2], monthInterval2, dateInteger2));
                    break;
                case "d":
                    dataMidView.setTvDate(split[1] + "/" + split[2]);
                    break;
                default:
                    break;
            }
            // There are seven values: TSS to one decimal, TSS plus un-started TSS, distance
            // divided by 1000 to two decimals, time divided by 60 with no decimals, an empty slot,
            // days and num. Any time from 1 to 59 shows "1" so short sessions never round to "0";
            // a time of 0 goes through the division branch.
            dataMidView.setData(
                    ConvertUtil.convertNumWithK(infoBean.getTss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                    ConvertUtil.convertNumWithK(infoBean.getTss() + infoBean.getUn_start_tss(), 1, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                    ConvertUtil.convertNumWithK(infoBean.getDistance() * 1.0 / 1000, 2, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                    infoBean.getTime() > 0 && infoBean.getTime() < 60 ? "1" : ConvertUtil.convertNumWithK(infoBean.getTime() * 1.0 / 60, 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                    "",
                    ConvertUtil.convertNumWithK(infoBean.getDays(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round),
                    ConvertUtil.convertNumWithK(infoBean.getNum(), 0, ConvertUtil.ChildConvertUtil.ConvertNumType.round)
            );
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns {from, to} in Unix seconds. From is the start of the parsed day. To is the end of
     * the day closing the period: the same day, six days later, the month's last day, or December
     * 31 of the selected year. Both stay 0 if parsing fails, and an unknown type leaves to at 0.
     */
    @Override
    public long[] presenter_getDataListFromTo(String itemClickDataListSelectDate, String dateType, SimpleDateFormat simpleDateFormat) {
        long[] fromToTime = new long[2];
        try {
            Date itemClickDataListSelectDateTime = simpleDateFormat.parse(itemClickDataListSelectDate);
            itemClickDataListSelectDateTime = TimeUtil.getDayStartTime(itemClickDataListSelectDateTime);
            Calendar calendar = Calendar.getInstance(Locale.CHINESE);
            Calendar calendar1 = Calendar.getInstance(Locale.CHINESE);
            calendar.setTime(itemClickDataListSelectDateTime);

            fromToTime[0] = calendar.getTimeInMillis() / 1000;
            switch (dateType) {
                case "d":
                    calendar1.setTime(TimeUtil.getDayEndTime(itemClickDataListSelectDateTime));
                    fromToTime[1] = calendar1.getTimeInMillis() / 1000;
                    break;
                case "w":
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(itemClickDataListSelectDateTime);
                    calendar2.add(Calendar.DAY_OF_WEEK, 6);
                    calendar2.setTime(TimeUtil.getDayEndTime(calendar2.getTime()));
                    fromToTime[1] = calendar2.getTimeInMillis() / 1000;
                    break;
                case "m":
                    // calendar holds the selected day, and its zero-based month gets +1 for
                    // getEndDayCalendarOfMonth.
                    Calendar calendar3 = TimeUtil.getEndDayCalendarOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                    calendar3.setTime(TimeUtil.getDayEndTime(calendar3.getTime()));
                    fromToTime[1] = calendar3.getTimeInMillis() / 1000;
                    break;
                case "y":
                    Calendar calendar1o = Calendar.getInstance();
                    // The year here comes from calendar, which was set to the selected date above.
                    calendar1o.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                    calendar1o.set(Calendar.MONTH, 11);
                    calendar1o.set(Calendar.DATE, 31);
                    calendar1o.setTime(TimeUtil.getDayEndTime(calendar1o.getTime()));
                    fromToTime[1] = calendar1o.getTimeInMillis() / 1000;
                    break;
                default:
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fromToTime;
    }

    /**
     * Only a code of 200 fills the list and reports page_count to the view; any other code returns
     * an empty list and leaves the view untouched. Days are re-serialised to a JSON object so each
     * value can be read by key, and the key text itself is dropped.
     */
    @Override
    public List<DataListRes.DaysBean> presenter_getDataListInfoBeans(Gson gson, String s) throws JSONException {
        List<DataListRes.DaysBean> daysBeanList = new ArrayList<>();
        DataListRes dataListRes = gson.fromJson(s, DataListRes.class);
        if (dataListRes.getCode() == 200) {
            mView.view_setDataListInfoMaxPage(dataListRes.getData().getPage_count());
            JSONObject daysObj = new JSONObject(gson.toJson(dataListRes.getData().getDays()));
            Iterator keys = daysObj.keys();
            while (keys.hasNext()) {
                String dateKey = (String) keys.next();
                daysBeanList.add(gson.fromJson(daysObj.getString(dateKey), DataListRes.DaysBean.class));
            }
        }
        return daysBeanList;
    }
}
