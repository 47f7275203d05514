/*
 * Turns server JSON into what the home calendar shows. setStudents chooses the uid and name passed
 * to the view, and may read or write the static ConstIntent.Add_Plan_Uid. formatCalendarData and
 * formatCalendarDataV2 turn a map of "Y-M-D" keys to status codes into library Calendar objects
 * keyed by their toString(). getSchemeCalendar picks each day's label and colour by comparing its
 * date with the day captured when the presenter was created.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import android.app.Activity;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.param.ConstIntent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCalendarPresenter extends BasePresenterImpl<HomeCalendarContract.View> implements HomeCalendarContract.Presenter {

    /**
     * Today's date, read once at construction. Month adds 1 because Calendar.MONTH counts from 0,
     * so it matches the 1-based months parsed from the JSON keys.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    @Override
    public void setStudents(Activity context, String json) {
        try {
            JSONObject jsonObj = new JSONObject(json).getJSONObject("data");
            if (jsonObj != null) {
                JSONObject jsonInfos = jsonObj.getJSONObject("uinfo");
                // Only the first key the iterator yields is used, because the loop breaks after
                // one entry. With an empty uinfo, key stays "0" and name stays "".
                Iterator<String> iterator = jsonInfos.keys();
                String key = "0";
                String name = "";
                while (iterator.hasNext()) {
                    key = iterator.next();
                    name = jsonInfos.getJSONObject(key).getString("name");
                    break;
                }
                // When Add_Plan_FromStu is not set, the first student's uid is stored in shared
                // static state and passed on; an empty uinfo stores 0. When it is set, the stored
                // uid and name are passed instead and the JSON entry is ignored.
                if (!ConstIntent.Add_Plan_FromStu) {
                    ConstIntent.Add_Plan_Uid = Integer.parseInt(key);
                    mView.getStudents(json, key, name);
                } else
                    mView.getStudents(json, String.valueOf(ConstIntent.Add_Plan_Uid), ConstIntent.Add_Plan_Name);
            } else
                mView.getStudents(json, "", context.getString(R.string.no_student));
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing field or malformed JSON falls back to an empty uid and the no_student
            // text.
            mView.getStudents(json, "", context.getString(R.string.no_student));
        }
    }

    @Override
    public void formatCalendarData(Activity context, String json, String uid) {
        try {
            // Expects data.sinfo.<uid> to be an object mapping date keys to integer statuses. If
            // any level is missing, a JSONException is thrown and the view gets no calendar data.
            JSONObject jsonObj = new JSONObject(json).getJSONObject("data").getJSONObject("sinfo").getJSONObject(uid);
            Iterator<String> iterator = jsonObj.keys();
            HashMap<String, com.haibin.calendarview.Calendar> stringCalendarMap = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each key is split on "-" into year, month and day. A key without three numeric
                // parts throws ArrayIndexOutOfBounds or NumberFormatException, and the
                // JSONException catch does not handle either.
                String[] ymd = key.split("-");
                stringCalendarMap.put(getSchemeCalendar(context, jsonObj.getInt(key), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString(),
                        getSchemeCalendar(context, jsonObj.getInt(key), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])));
            }
            mView.getCalendarData(stringCalendarMap, uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void formatCalendarDataV2(Activity context, String json, String uid) {
        try {
            // Reads the date-to-status map directly under data rather than under sinfo; uid is
            // only passed through to the view.
            JSONObject jsonObj = new JSONObject(json).getJSONObject("data");
            Iterator<String> iterator = jsonObj.keys();
            HashMap<String, com.haibin.calendarview.Calendar> stringCalendarMap = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String[] ymd = key.split("-");
                stringCalendarMap.put(getSchemeCalendar(context, jsonObj.getInt(key), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString(),
                        getSchemeCalendar(context, jsonObj.getInt(key), Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])));
            }
            mView.getCalendarData(stringCalendarMap, uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(Activity context, int status, int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Status 1 on today or a later date gets the "训" label and no scheme colour. Status 1 on a
        // past date, and statuses 2 and 3, get an empty label plus a colour resource. Any other
        // status leaves both label and colour unset.
        if (status == 1) {
            if (isBeforeToday(year, month, day)) {
                calendar.setScheme("训");
            } else {
                calendar.setScheme("");
                calendar.setSchemeColor(context.getResources().getColor(R.color.color_FF6854));
            }
        } else if (status == 2) {
            calendar.setScheme("");
            calendar.setSchemeColor(context.getResources().getColor(R.color.color_FFCD00));
        } else if (status == 3) {
            calendar.setScheme("");
            calendar.setSchemeColor(context.getResources().getColor(R.color.color_56D7BA));
        }
        return calendar;
    }

    /**
     * 判断日期是否为今天或今天之后
     *
     * @return 今天或今天之后 true
     */
    private boolean isBeforeToday(int year, int month, int day) {
        // Returns true for today or any later date by comparing year, then month, then day with
        // the stored fields. If year and month match, a day equal to this.day gives true and one
        // less gives false.
        if (year < this.year)
            return false;
        else if (year == this.year) {
            if (month < this.month)
                return false;
            else if (month == this.month)
                return day >= this.day;
            else
                return true;
        } else
            return true;
    }
}
