/*
 * Declares the empty view and presenter interfaces that tie StudentListActivity to
 * StudentListPresenter.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_list;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class StudentListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<StudentListContract.View> {

    }
}
