/*
 * Declares the view and presenter pair for the reset-code screen: an empty view interface, plus
 * one presenter handler for each kind of code request. Each handler takes the activity's handler,
 * Gson, tip view and the raw response body.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd;

import android.app.Activity;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class ForgetPwdContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void presenter_readNetResponse_EmailCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strResponse);

        void presenter_readNetResponse_SMSCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strResponse);
    }
}
