/*
 * Declares the two calls the SMS-code screen makes on its presenter. Each call passes the raw
 * response body along with the activity's Gson, handler and tips view, so the presenter can parse
 * the reply, show feedback and navigate through the objects it is given.
 */
package com.daldemex.dearcoach.ui.activity.account_sms_code;

import android.app.Activity;

import com.google.gson.Gson;
import com.daldemex.libbase.base.BasePresenter;
import com.daldemex.libbase.base.BaseView;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class AccountSMSCodeContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

        void presenter_readNetResponse_SMSCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips,String body);

        void presenter_readNetResponse_Verify_Code(Activity mActivity, TopTipsView mTopTips,HandlerUtil mHandler,String strAccount, String strSMSCode, Gson mGson, String body);
    }
}
