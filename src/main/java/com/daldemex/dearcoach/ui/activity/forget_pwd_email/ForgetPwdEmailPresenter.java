/*
 * No methods of its own; it only fills the MVP slot for the email screen.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd_email;

import com.daldemex.libbase.base.BasePresenterImpl;

public class ForgetPwdEmailPresenter extends BasePresenterImpl<ForgetPwdEmailContract.View> implements ForgetPwdEmailContract.Presenter {
}
