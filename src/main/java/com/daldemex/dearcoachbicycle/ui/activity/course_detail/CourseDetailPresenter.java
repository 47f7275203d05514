/*
 * Course detail presenter; it adds no members beyond the base presenter implementation.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_detail;

import com.daldemex.libbase.base.BasePresenterImpl;

public class CourseDetailPresenter extends BasePresenterImpl<CourseDetailContract.View> implements CourseDetailContract.Presenter {

}
