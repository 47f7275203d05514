/*
 * Declares the empty view and presenter interfaces that tie ScheduleListActivity to
 * ScheduleListPresenter through the MVP base types.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_list;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class ScheduleListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
