/*
 * Declares the calendar screen's contract: the presenter takes raw response strings through
 * setStudents and formatCalendarData, and the view takes student data with a uid and name, or a
 * calendar-mark map with a uid.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_calendar;

import android.app.Activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.util.HashMap;

public class HomeCalendarContract {
    interface View extends BaseView {
        void getStudents(String data, String uid, String newName);

        void getCalendarData(HashMap map, String uid);
    }

    interface Presenter extends BasePresenter<View> {
        void setStudents(Activity mActivity, String data);

        void formatCalendarData(String data, String uid);
    }
}
