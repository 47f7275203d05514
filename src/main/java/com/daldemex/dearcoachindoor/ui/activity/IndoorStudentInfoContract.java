/*
 * Declares a view interface and a presenter interface bound to it; neither adds members to its
 * base.
 */
package com.daldemex.dearcoachindoor.ui.activity;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class IndoorStudentInfoContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
