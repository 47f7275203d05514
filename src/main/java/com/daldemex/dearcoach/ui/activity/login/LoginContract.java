/*
 * Pairs the login screen's view, which adds nothing to the base view, with a presenter that parses
 * a login response and acts on it.
 */
package com.daldemex.dearcoach.ui.activity.login;

import android.app.Activity;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class LoginContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The caller supplies every dependency, and strPwd is the plain password, which the
         * presenter stores with the account details.
         */
        void presenter_readNetResponse_Login(String strAccount, String strPwd, Activity activity, HandlerUtil handler, Gson gson, TopTipsView topTips,String response);
    }
}
