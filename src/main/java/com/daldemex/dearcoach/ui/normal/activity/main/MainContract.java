/*
 * Declares the empty view and presenter interfaces for the main screen, used to type MainActivity
 * and MainPresenter.
 */
package com.daldemex.dearcoach.ui.normal.activity.main;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<MainContract.View> {
    }

}
