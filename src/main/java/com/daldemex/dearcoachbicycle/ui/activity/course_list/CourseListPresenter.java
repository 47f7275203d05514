/*
 * Course list presenter; it adds no members beyond the base presenter implementation.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_list;

import com.daldemex.libbase.base.BasePresenterImpl;

public class CourseListPresenter extends BasePresenterImpl<CouseListContract.View> implements CouseListContract.Presenter {

}
