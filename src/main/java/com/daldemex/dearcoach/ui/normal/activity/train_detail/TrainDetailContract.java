/*
 * Groups the train-detail screen's presenter and view interfaces, which add nothing to their base
 * types.
 */
package com.daldemex.dearcoach.ui.normal.activity.train_detail;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class TrainDetailContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
