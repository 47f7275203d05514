/*
 * Pairs an empty presenter interface with an empty view interface through BasePresenter<View>.
 * Neither adds any method of its own.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class TrainDetailsDataContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
