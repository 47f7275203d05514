/*
 * Turns the reset and login reply bodies into user feedback and navigation. The reset result
 * either shows an error tip or, after a success tip and a 1000 ms delay, asks the view to log in.
 * The login result then either stores the user and opens a home screen chosen by coach type, or
 * shows an error and, after 1500 ms, returns to IndexActivity with every other activity closed.
 */
package com.daldemex.dearcoach.ui.activity.reset_pwd;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.response.LoginRes;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.HandlerUtil;
import com.daldemex.libbase.view.TopTipsView;

public class ResetPwdPresenter extends BasePresenterImpl<ResetPwdContract.View> implements ResetPwdContract.Presenter {
    @Override
    public void presenter_readNetResponse_Reset_Pwd(String strAccount, Activity mActivity, Gson mGson, HandlerUtil mHandler, TopTipsView mTopTips, String strBody) {
        RootRes response = mGson.fromJson(strBody, RootRes.class);
        // Only 200 and 404 get specific messages; every other code shows a generic failure tip.
        switch (response.getCode()) {
            case 200: {
                mTopTips.setText(TopTipsView.TipsIconType.Right, "设置成功").showTips();
                // The delay lets the success tip show before the login request starts.
                mHandler.postDelayed(() -> {
                    mView.view_login();
                }, 1000);
            }
            break;
            case 404: {
                mTopTips.setText(TopTipsView.TipsIconType.Warning, "账号不存在").showTips();
            }
            break;
            default:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
                break;
        }
    }

    @Override
    public void presenter_readNetResponse_Login(String strAccount, String strPwd, Activity mActivity, HandlerUtil mHandler, Gson mGson, TopTipsView mTopTips, String strBody) {
        // A 200 code alone is not enough. The account must also be a coach whose status is
        // non-zero before it is stored.
        LoginRes response = mGson.fromJson(strBody, LoginRes.class);
        switch (response.getCode()) {
            case 200: {
                // A non-coach account is sent back to the index screen instead of logging in.
                if (!response.getData().getCoachinfo().isIs_coach()) {
                    mTopTips.setText(TopTipsView.TipsIconType.Warning, "此账户未申请教练权限,请重新登录").showTips();
                    mHandler.postDelayed(() -> {
                        ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                    }, 1500);
                } else if (response.getData().getCoachinfo().getStatus() == 0) {
                    mTopTips.setText(TopTipsView.TipsIconType.Warning, "此账户教练权限已关闭,请重新登录").showTips();
                    mHandler.postDelayed(() -> {
                        ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                    }, 1500);
                } else {
                    // Saves the user data with the account and plain password before navigating,
                    // so the home screen can read it.
                    AccountUtil.setUserInfo(response.getData(), strAccount, strPwd);
                    mHandler.postDelayed(() -> {
                        // Type 0 opens the normal HomeActivity; any other type opens the route
                        // "/bicycle/activity/home" through ARouter.
                        if (response.getData().getCoachinfo().getType() == 0) {
                            ActivityUtils.startActivity(HomeActivity.class);
                        } else {
                            ARouter.getInstance().build("/bicycle/activity/home").navigation();
                        }
                    }, 100);
                }
            }
            break;
            // Each failure branch uses the same 1500 ms delay and returns to IndexActivity,
            // closing the other activities.
            case 403: {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "帐号或密码错误,请重新登录").showTips();
                mHandler.postDelayed(() -> {
                    ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                }, 1500);
            }
            break;
            case 404: {
                mTopTips.setText(TopTipsView.TipsIconType.Error, "帐号不存在,请重新登录").showTips();
                mHandler.postDelayed(() -> {
                    ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                }, 1500);
            }
            break;
            default:
                mTopTips.setText(TopTipsView.TipsIconType.Error, "登录失败，,请重新登录").showTips();
                mHandler.postDelayed(() -> {
                    ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                }, 1500);
                break;
        }
    }
}
