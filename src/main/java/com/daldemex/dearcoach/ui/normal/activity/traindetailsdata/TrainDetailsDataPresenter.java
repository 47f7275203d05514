/*
 * Adds no members of its own; all of its behaviour comes from BasePresenterImpl, typed to the
 * contract's View.
 */
package com.daldemex.dearcoach.ui.normal.activity.traindetailsdata;

import com.daldemex.libbase.base.BasePresenterImpl;

public class TrainDetailsDataPresenter extends BasePresenterImpl<TrainDetailsDataContract.View> implements TrainDetailsDataContract.Presenter {
}
