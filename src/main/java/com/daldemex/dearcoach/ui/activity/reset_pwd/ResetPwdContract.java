/*
 * Defines the reset-password screen's contract. The view exposes only the login callback, and the
 * presenter parses the two network replies that the activity forwards.
 */
package com.daldemex.dearcoach.ui.activity.reset_pwd;

import android.app.Activity;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class ResetPwdContract {
    interface View extends BaseView {
        /**
         * Invoked by the presenter once the reset reply reports success.
         */
        void view_login();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * strBody is the raw JSON reply body; the other arguments are the activity's helpers, used
         * for tips and delayed actions.
         */
        void presenter_readNetResponse_Reset_Pwd(String strAccount, Activity mActivity, Gson mGson, HandlerUtil mHandler, TopTipsView mTopTips, String strBody);

        void presenter_readNetResponse_Login(String strAccount, String strPwd, Activity mActivity, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strBody);
    }
}
