/*
 * Empty view and presenter interfaces that link the student list screen to the base MVP types.
 */
package com.daldemex.dearcoach.ui.normal.activity.student_list;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class StudentListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
