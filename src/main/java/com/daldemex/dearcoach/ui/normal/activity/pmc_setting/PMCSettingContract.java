/*
 * Declares the two calls between the PMC settings screen and its presenter: the screen asks for a
 * date picker, and the presenter hands back the chosen date.
 */
package com.daldemex.dearcoach.ui.normal.activity.pmc_setting;

import android.app.Activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

import java.util.Date;

public class PMCSettingContract {
    interface Presenter extends BasePresenter<View> {
        void presenter_selectData(Activity mActivity, String time);
    }

    interface View extends BaseView {
        void view_selectTime(Date date);
    }
}
