/*
 * Empty view and presenter interfaces that tie ScheduleDetailActivity to ScheduleDetailPresenter
 * through the base MVP types.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_detail;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class ScheduleDetailContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<View> {


    }
}
