package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

/**
 * Pairs an empty view interface with its presenter interface, both extending the shared MVP base
 * types.
 */
public class BicycleDataDetailsContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {


    }
}
