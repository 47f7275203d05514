/*
 * Declares the calendar screen's contract. The view exposes methods that take a type with paging
 * values as strings, or a request map with a type. The presenter takes an Activity plus a student
 * id and date for its two calendar-formatting operations, or an Activity and a string for
 * setStudents.
 */
package com.daldemex.dearcoach.ui.normal.fragment.home_calendar;

import android.app.Activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.util.HashMap;

public class HomeCalendarContract {
    interface View extends BaseView {

        void getStudents(String type, String pageSize, String lastId);

        void getCalendarData(HashMap body, String type);
    }

    interface Presenter extends BasePresenter<HomeCalendarContract.View> {

        void formatCalendarData(Activity activity, String studentId, String date);

        void setStudents(Activity activity, String s);

        void formatCalendarDataV2(Activity activity, String studentId, String date);
    }
}
