/*
 * Presenter of the student list screen; it adds nothing to the base presenter implementation.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_list;

import com.daldemex.libbase.base.BasePresenterImpl;

public class StudentListPresenter  extends BasePresenterImpl<StudentListContract.View> implements StudentListContract.Presenter {

    public StudentListPresenter() {

    }
}
