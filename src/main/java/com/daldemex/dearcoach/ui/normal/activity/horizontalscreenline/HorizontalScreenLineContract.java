/*
 * Declares the view and presenter interfaces for the landscape line-chart screen; neither adds
 * members beyond its base interface.
 */
package com.daldemex.dearcoach.ui.normal.activity.horizontalscreenline;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class HorizontalScreenLineContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<HorizontalScreenLineContract.View> {
    }
}
