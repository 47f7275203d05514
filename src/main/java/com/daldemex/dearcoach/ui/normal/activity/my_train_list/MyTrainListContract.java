/*
 * Declares empty view and presenter interfaces that tie the workout list screen to the base MVP
 * types.
 */
package com.daldemex.dearcoach.ui.normal.activity.my_train_list;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class MyTrainListContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
