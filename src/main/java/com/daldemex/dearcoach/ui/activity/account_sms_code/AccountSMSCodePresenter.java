/*
 * Turns the server's JSON replies to the send-code and verify-code requests into feedback and
 * navigation. Both methods parse the body as RootRes, switch on its code and show a tip in the
 * supplied TopTipsView. For some codes they post the next screen to the handler 1.5 seconds later,
 * so the tip is visible before the screen changes.
 */
package com.daldemex.dearcoach.ui.activity.account_sms_code;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.ui.activity.reset_pwd.ResetPwdActivity;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class AccountSMSCodePresenter extends BasePresenterImpl<AccountSMSCodeContract.View> implements AccountSMSCodeContract.Presenter{
    @Override
    public void presenter_readNetResponse_SMSCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips,String body) {
        RootRes rootRes = mGson.fromJson(body, RootRes.class);

        switch (rootRes.getCode()) {
            case 200: {
                mTopTips.setText(TopTipsView.TipsIconType.Right, "发送成功").showTips();
                // Starts the code countdown held by the App instance rather than by this
                // presenter.
                App.getInstance().getCodeCountDownTimer().runCodeCountDownTimer();
                break;
            }
            case 403: {
                mTopTips.setText(TopTipsView.TipsIconType.Warning, "验证码已发送").showTips();
                // After 1500 ms, opens a new AccountSMSCodeActivity for the same account; the
                // current activity is not finished here.
                mHandler.postDelayed(() -> {
                    Intent intent = new Intent(mActivity, AccountSMSCodeActivity.class);
                    intent.putExtra("Str_Account", strAccount);
                    ActivityUtils.startActivity(intent);
                }, 1500);
                break;
            }
            case 404: {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "账户不存在").showTips();
                break;
            }
            // Any code not listed above ends up here and shows a generic failure tip.
            default: {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "发送失败，请稍后尝试").showTips();
                break;
            }
        }
    }

    @Override
    public void presenter_readNetResponse_Verify_Code(Activity mActivity, TopTipsView mTopTips, HandlerUtil mHandler, String strAccount, String strSMSCode, Gson mGson, String body) {
        RootRes rootRes = mGson.fromJson(body, RootRes.class);
        switch (rootRes.getCode()) {
            case 200: {
                mTopTips.setText(TopTipsView.TipsIconType.Right, "验证成功").showTips();
                // Waits 1500 ms so the success tip shows, then opens ResetPwdActivity with both
                // the account and the verified code as extras.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mActivity, ResetPwdActivity.class);
                        intent.putExtra("Str_Account", strAccount);
                        intent.putExtra("Str_SMSCode", strSMSCode);
                        ActivityUtils.startActivity(intent);
                    }
                }, 1500);
                break;
            }
            case 403: {
                // Code 403 here means an expired or unknown code; the user stays on this screen
                // and can resend.
                mTopTips.setText(TopTipsView.TipsIconType.Warning, "验证码已过期或不存在").showTips();
                break;
            }
            default: {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "验证失败，请稍后尝试").showTips();
                break;
            }
        }
    }
}
