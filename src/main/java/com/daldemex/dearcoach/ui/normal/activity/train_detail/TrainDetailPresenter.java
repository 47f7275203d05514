/*
 * Presenter for the train-detail view that relies entirely on BasePresenterImpl.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import com.daldemex.libbase.base.BasePresenterImpl;

public class TrainDetailPresenter extends BasePresenterImpl<TrainDetailContract.View> implements TrainDetailContract.Presenter {

}
