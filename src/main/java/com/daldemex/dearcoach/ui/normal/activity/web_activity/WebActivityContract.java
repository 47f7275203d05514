/*
 * Declares empty view and presenter interfaces for the web screen, so both carry only the base
 * contracts.
 */
package com.daldemex.dearcoach.ui.normal.activity.web_activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class WebActivityContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<WebActivityContract.View> {

    }
}
