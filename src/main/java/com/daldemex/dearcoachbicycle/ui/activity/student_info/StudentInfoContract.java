/*
 * Declares the empty view and presenter interfaces that tie StudentInfoActivity to
 * StudentInfoPresenter through the MVP base types.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_info;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class StudentInfoContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
