/*
 * Presenter for the student list screen; it adds nothing to its base, since the activity does its
 * own loading.
 */
package com.daldemex.dearcoach.ui.normal.activity.student_list;

import com.daldemex.libbase.base.BasePresenterImpl;

public class StudentListPresenter extends BasePresenterImpl<StudentListContract.View> implements StudentListContract.Presenter {
}
