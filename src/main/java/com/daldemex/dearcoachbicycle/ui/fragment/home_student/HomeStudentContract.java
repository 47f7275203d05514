/*
 * Declares the view and presenter interfaces for the student fragment; neither adds anything to
 * its base type.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_student;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class HomeStudentContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<HomeStudentContract.View> {

    }
}
