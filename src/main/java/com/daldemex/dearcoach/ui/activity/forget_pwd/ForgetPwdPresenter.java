/*
 * Turns the reset-code responses into a tip and, where the send worked, opens the next screen.
 * Both methods parse the body as RootRes and switch on its code. 200 shows success and opens the
 * next screen 1.5 s later with the account passed along, and 404 reports that the account does not
 * exist. Any other code shows a generic failure. The SMS path also treats 403 as a code already
 * sent, and on 200 alone it starts the app-wide code countdown.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.ui.activity.account_sms_code.AccountSMSCodeActivity;
import com.daldemex.dearcoach.ui.activity.forget_pwd_email.ForgetPwdEmailActivity;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class ForgetPwdPresenter extends BasePresenterImpl<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    @Override
    public void presenter_readNetResponse_EmailCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strResponse) {
        RootRes res = mGson.fromJson(strResponse, RootRes.class);
        switch (res.getCode()) {
            case 200:
                mTopTips.setText(TopTipsView.TipsIconType.Right, "发送成功").showTips();
                // The 1.5 s delay leaves the success tip on screen before the email notice screen
                // opens.
                mHandler.postDelayed(() -> {
                    Intent intent = new Intent(mActivity, ForgetPwdEmailActivity.class);
                    // The key must match the one ForgetPwdEmailActivity reads, or the message
                    // there shows no account.
                    intent.putExtra("Str_Account", strAccount);
                    ActivityUtils.startActivity(intent);
                }, 1500);
                break;
            case 404:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "账户不存在").showTips();
                break;
            default:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "发送失败，请稍后尝试").showTips();
                break;
        }
    }

    @Override
    public void presenter_readNetResponse_SMSCode(Activity mActivity, String strAccount, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strResponse) {
        RootRes res = mGson.fromJson(strResponse, RootRes.class);
        switch (res.getCode()) {
            case 200:
                mTopTips.setText(TopTipsView.TipsIconType.Right, "发送成功").showTips();
                // The shared countdown starts only when a new code was sent, not on 403, where the
                // earlier code is still valid.
                App.getInstance().getCodeCountDownTimer().runCodeCountDownTimer();
                mHandler.postDelayed(() -> {
                    Intent intent = new Intent(mActivity, AccountSMSCodeActivity.class);
                    intent.putExtra("Str_Account", strAccount);
                    ActivityUtils.startActivity(intent);
                }, 1500);
                break;
            // 403 is shown as a warning but still opens the code entry screen, so the user can
            // type the code already sent.
            case 403:
                mTopTips.setText(TopTipsView.TipsIconType.Warning, "验证码已发送").showTips();
                mHandler.postDelayed(() -> {
                    Intent intent = new Intent(mActivity, AccountSMSCodeActivity.class);
                    intent.putExtra("Str_Account", strAccount);
                    ActivityUtils.startActivity(intent);
                }, 1500);
                break;
            case 404:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "账户不存在").showTips();
                break;
            default:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "发送失败，请稍后尝试").showTips();
                break;
        }
    }
}
