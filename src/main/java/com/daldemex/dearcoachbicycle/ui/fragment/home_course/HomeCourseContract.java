/*
 * Declares the view and presenter interfaces for the course fragment; neither adds anything to its
 * base type.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_course;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class HomeCourseContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<HomeCourseContract.View> {

    }
}
