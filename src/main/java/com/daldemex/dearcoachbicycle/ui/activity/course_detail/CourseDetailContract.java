/*
 * Empty MVP view and presenter interfaces that pair the course detail activity with its presenter.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_detail;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class CourseDetailContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
