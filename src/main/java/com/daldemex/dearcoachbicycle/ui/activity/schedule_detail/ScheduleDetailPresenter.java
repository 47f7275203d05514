/*
 * Presenter for the schedule detail screen; it adds nothing to the base presenter, because the
 * content comes from Flutter.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_detail;

import com.daldemex.libbase.base.BasePresenterImpl;

public class ScheduleDetailPresenter extends BasePresenterImpl<ScheduleDetailContract.View> implements ScheduleDetailContract.Presenter{


    public ScheduleDetailPresenter() {
        super();
    }
}
