/*
 * Presenter for the student info screen; it adds no behavior of its own to BasePresenterImpl.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_info;

import com.daldemex.libbase.base.BasePresenterImpl;

public class StudentInfoPresenter extends BasePresenterImpl<StudentInfoContract.View> implements StudentInfoContract.Presenter {
    public StudentInfoPresenter() {
        super();
    }
}
