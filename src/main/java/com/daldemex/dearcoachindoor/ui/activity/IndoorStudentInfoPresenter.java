/*
 * Presenter for this contract's view, taking all behaviour from BasePresenterImpl and adding none.
 */
package com.daldemex.dearcoachindoor.ui.activity;

import com.daldemex.libbase.base.BasePresenterImpl;

public class IndoorStudentInfoPresenter extends BasePresenterImpl<IndoorStudentInfoContract.View> implements IndoorStudentInfoContract.Presenter {

}
