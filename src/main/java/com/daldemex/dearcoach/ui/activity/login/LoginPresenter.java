/*
 * Turns a login response into feedback and navigation. The JSON body is parsed into LoginRes, and
 * its code picks the branch: 404 and 403 show specific errors, and any other code except 200 shows
 * a general failure. A 200 still requires the account to be a coach with a non-zero status. Only
 * then does it register a push alias from the coach id, store the account data, and open a home
 * screen 1.5 seconds later.
 */
package com.daldemex.dearcoach.ui.activity.login;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.LoginRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;
import com.xiaomi.mipush.sdk.MiPushClient;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void presenter_readNetResponse_Login(String strAccount, String strPwd, Activity activity, HandlerUtil handler, Gson gson, TopTipsView topTips,String response) {
        LoginRes res = gson.fromJson(response, LoginRes.class);

        switch (res.getCode()) {
            case 404: {
                topTips.setText(TopTipsView.TipsIconType.Error, "您还未注册，请先注册！").showTips();
                break;
            }
            case 403: {
                topTips.setText(TopTipsView.TipsIconType.Error, "账户或密码有误，请重试！").showTips();
                break;
            }
            case 200: {
                // A 200 for an account that is not a coach gets the same text as an unregistered
                // account, but with the warning icon.
                if (!res.getData().getCoachinfo().isIs_coach()) {
                    topTips.setText(TopTipsView.TipsIconType.Warning, "您还未注册，请先注册！").showTips();
                    break;
                }

                if (res.getData().getCoachinfo().getStatus() == 0) {
                    topTips.setText(TopTipsView.TipsIconType.Warning, "此账户教练权限已停用").showTips();
                    break;
                } else {
                    // The coach id, turned to text, becomes this device's MiPush alias.
                    MiPushClient.setAlias(App.getInstance(), String.valueOf(res.getData().getCoachinfo().getId()), null);
                    topTips.setText(TopTipsView.TipsIconType.Right, "登录成功").showTips();
                    // Stores the response data together with the account and the plain password.
                    AccountUtil.setUserInfo(res.getData(), strAccount, strPwd);
                    // The 1500 ms delay leaves the success tip on screen before navigation. Type 0
                    // opens HomeActivity, and any other type goes through ARouter to the given
                    // route path.
                    handler.postDelayed(() -> {
                        if (res.getData().getCoachinfo().getType() == 0) {
                            ActivityUtils.startActivity(HomeActivity.class);
                        }else {
                            ARouter.getInstance().build("/bicycle/activity/home").navigation();
                        }
                    }, 1500);
                }
                break;
            }
            default: {
                topTips.setText(TopTipsView.TipsIconType.Error, "登录失败，请稍后尝试").showTips();
                break;
            }
        }
    }
}
