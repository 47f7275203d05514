/*
 * Empty MVP view and presenter contract for the all-courses list screen.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_list_all;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class CourseListAllContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
