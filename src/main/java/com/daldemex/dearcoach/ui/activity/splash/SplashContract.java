/*
 * Empty contract pairing the splash view with its presenter for the MVP base classes.
 */
package com.daldemex.dearcoach.ui.activity.splash;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class SplashContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
