/*
 * Turns the server's JSON into what the home calendar view shows. setStudents picks one student id
 * and display name from data.uinfo. formatCalendarData turns the entries under data.sinfo for one
 * key into coloured calendar markers. Both methods report only through the view callbacks
 * mView.getStudents and mView.getCalendarData, and setStudents hands the raw JSON back together
 * with the chosen id. The date fields hold the day the presenter was created.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.BasePresenterImpl;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCalendarPresenter extends BasePresenterImpl<HomeCalendarContract.View>
        implements HomeCalendarContract.Presenter {

    /**
     * Captured once at construction and never advanced. The month gets +1 because Calendar.MONTH
     * is zero-based, so these fields hold months 1..12, like the date keys parsed in
     * formatCalendarData.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    @Override
    public void setStudents(Activity activity, String json) {
        try {
            // getJSONObject throws JSONException when data is missing or not an object; the catch
            // then reports an empty id with the no-student text.
            JSONObject josnData = new JSONObject(json).getJSONObject("data");
            if (josnData != null) {
                // The test is on the uinfo field only. An empty uinfo array is reported as
                // "no students" with id "0".
                if (josnData.optJSONArray("uinfo") != null && josnData.optJSONArray("uinfo").length() == 0){
                    mView.getStudents(json, "0", activity.getString(R.string.no_student));
                } else {
                    // Reached whenever uinfo is not an empty array. A uinfo that is a non-empty
                    // array or any other non-object makes getJSONObject throw, and the catch
                    // reports no student.
                    JSONObject uinfo = josnData.getJSONObject("uinfo");
                    Iterator<String> iterator = uinfo.keys();
                    String id = "";
                    String userName = "";
                    // Each key overwrites id and userName, so only the last key the iterator
                    // yields is reported. With an empty uinfo object, both stay empty strings.
                    while (iterator.hasNext()) {
                        id = iterator.next();
                        JSONObject json1 = uinfo.getJSONObject(id);
                        // getString throws if remark or name is absent; an empty remark falls back
                        // to name.
                        userName = json1.getString("remark");
                        if (userName.equals(""))
                            userName = json1.getString("name");
                    }
                    mView.getStudents(json, id, userName);
                }

            } else {
                mView.getStudents(json, "", activity.getString(R.string.no_student));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mView.getStudents(json, "", activity.getString(R.string.no_student));
        }
    }

    @Override
    public void formatCalendarData(String json, String key) {
        try {
            // Expects data.sinfo[key] to be an object mapping dash-separated year-month-day
            // strings to status ints. A missing key or a non-int value throws into the catch, and
            // the view is not called.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

            JSONObject sinfo = jsonObject.getJSONObject("sinfo");
            JSONObject id = sinfo.getJSONObject(key);
            Iterator<String> iterator = id.keys();
            HashMap<String, com.haibin.calendarview.Calendar> data = new HashMap<>();
            while (iterator.hasNext()) {
                String keyTime = iterator.next();
                // A key shaped YYYY-M-D splits into year, month and day parts. A key with fewer
                // than two dashes throws ArrayIndexOutOfBoundsException, and a non-numeric part
                // throws NumberFormatException; the catch here handles only JSONException.
                String[] split = keyTime.split("-");
                // The marker is built twice from the same inputs: the first copy only supplies the
                // map key through toString, and the second is stored as the value. A repeated date
                // string keeps the last one put.
                data.put(getSchemeCalendar(id.getInt(keyTime), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])).toString(),
                        getSchemeCalendar(id.getInt(keyTime), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
            }
            mView.getCalendarData(data, key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 0, 1 and 2 pick transparent, color_FFCD00 and color_56D7BA, and each of these
     * branches sets an empty scheme text, so the calendar views draw only a dot, never a label.
     * Other statuses set neither scheme nor colour. Colours are read through the current top
     * activity.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int num, int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (num == 0) {
            calendar.setScheme("");
            calendar.setSchemeColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_trans));
        } else if (num == 1) {
            calendar.setScheme("");
            calendar.setSchemeColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_FFCD00));
        } else if (num == 2) {
            calendar.setScheme("");
            calendar.setSchemeColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_56D7BA));
        }
        return calendar;
    }

    /**
     * Returns true when the given date equals or follows the stored date and false when it is
     * earlier, comparing year, then month, then day.
     */
    private boolean isBeforeToday(int year, int month, int day) {
        if (year < this.year) return false;
        else if (year == this.year) {
            if (month < this.month) return false;
            else if (month == this.month) {
                return day >= this.day;
            } else return true;
        } else return true;
    }
}
