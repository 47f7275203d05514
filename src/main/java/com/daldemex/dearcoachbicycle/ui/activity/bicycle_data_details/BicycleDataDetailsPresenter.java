package com.daldemex.dearcoachbicycle.ui.activity.bicycle_data_details;

import com.daldemex.libbase.base.BasePresenterImpl;

/**
 * Presenter for the ride-detail screen; it adds nothing to the base presenter's behavior.
 */
public class BicycleDataDetailsPresenter extends BasePresenterImpl<BicycleDataDetailsContract.View> implements BicycleDataDetailsContract.Presenter {


}
