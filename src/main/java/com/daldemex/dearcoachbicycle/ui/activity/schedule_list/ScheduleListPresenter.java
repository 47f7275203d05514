/*
 * Presenter for the schedule list screen; it adds no behavior of its own to BasePresenterImpl.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_list;

import com.daldemex.libbase.base.BasePresenterImpl;

public class ScheduleListPresenter extends BasePresenterImpl<ScheduleListContract.View> implements ScheduleListContract.Presenter {
    public ScheduleListPresenter() {
        super();
    }
}
