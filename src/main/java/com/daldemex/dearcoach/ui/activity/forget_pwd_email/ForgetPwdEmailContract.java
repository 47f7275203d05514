/*
 * Empty view and presenter pair; the email notice screen needs no presenter logic.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd_email;

import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;

public class ForgetPwdEmailContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
