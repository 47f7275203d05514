/*
 * Presenter for the all-courses screen; it adds no behaviour to the base implementation.
 */
package com.daldemex.dearcoach.ui.normal.activity.course_list_all;

import com.daldemex.libbase.base.BasePresenterImpl;

public class CourseListAllPresenter extends BasePresenterImpl<CourseListAllContract.View> implements CourseListAllContract.Presenter {
}
