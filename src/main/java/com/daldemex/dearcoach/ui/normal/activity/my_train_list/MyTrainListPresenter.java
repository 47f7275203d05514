/*
 * Presenter for the workout list, with no behavior beyond its base implementation.
 */
package com.daldemex.dearcoach.ui.normal.activity.my_train_list;

import com.daldemex.libbase.base.BasePresenterImpl;

public class MyTrainListPresenter extends BasePresenterImpl<MyTrainListContract.View> implements MyTrainListContract.Presenter {

}
