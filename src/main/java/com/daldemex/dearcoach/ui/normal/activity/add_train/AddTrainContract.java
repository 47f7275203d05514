/*
 * Declares the date-picking handshake: the presenter gets the current date text and opens a
 * picker, and the chosen date comes back through view_selectTime.
 */
package com.daldemex.dearcoach.ui.normal.activity.add_train;

import android.app.Activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.util.Date;

public class AddTrainContract {

    interface View extends BaseView {
        void view_selectTime(Date date);

    }

    interface Presenter extends BasePresenter<View> {
        void presenter_selectData(Activity activity, String selectDate);
    }

}
