/*
 * Presenter for the course fragment; it adds no behaviour to BasePresenterImpl.
 */
package com.daldemex.dearcoachbicycle.ui.fragment.home_course;

import com.daldemex.libbase.base.BasePresenterImpl;

public class HomeCoursePresenter extends BasePresenterImpl<HomeCourseContract.View> implements HomeCourseContract.Presenter {

}
