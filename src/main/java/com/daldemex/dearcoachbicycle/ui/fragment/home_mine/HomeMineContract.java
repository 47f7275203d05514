/*
 * Declares the view and presenter interfaces for the "mine" fragment; neither adds anything to its
 * base type.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_mine;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class HomeMineContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<HomeMineContract.View> {

    }
}
