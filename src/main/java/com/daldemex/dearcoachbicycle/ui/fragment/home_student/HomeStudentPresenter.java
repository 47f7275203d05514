package com.daldemex.dearcoachbicycle.ui.fragment.home_student;

import com.daldemex.libbase.base.BasePresenterImpl;

/**
 * Adds nothing beyond BasePresenterImpl for this tab.
 */
public class HomeStudentPresenter extends BasePresenterImpl<HomeStudentContract.View> implements HomeStudentContract.Presenter {

}
