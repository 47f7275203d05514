/*
 * Logs the coach out after a confirmation dialog. It removes this device's push alias, clears the
 * account, and then returns to IndexActivity with the other activities closed.
 */
package com.daldemex.dearcoach.ui.normal.activity.setting;

import android.content.Context;
import android.content.res.Resources;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.libbase.base.BasePresenterImpl;
import com.daldemex.libbase.utils.AccountUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void presenter_btnLoginOut(Context context) {
        Resources res = context.getResources();
        new MaterialDialog.Builder(context)
                .content("您确定要退出登录？")
                .positiveText("确定")
                .negativeText("取消")
                .canceledOnTouchOutside(false)
                .positiveColor(res.getColor(R.color.color_333333))
                .negativeColor(res.getColor(R.color.color_3086FF))
                .onPositive((dialog, which) -> {
                    // The alias is the coach id as text. It is removed before
                    // AccountUtil.loginOut, so the id is read from the account being logged out.
                    MiPushClient.unsetAlias(App.getInstance(), String.valueOf(AccountUtil.getUserInfo().getCoach_id()), null);
                    AccountUtil.loginOut();
                    // IndexActivity is started first and then all other activities are finished,
                    // which leaves it as the only screen.
                    ActivityUtils.startActivity(IndexActivity.class);
                    ActivityUtils.finishOtherActivities(IndexActivity.class, true);
                })
                .build()
                .show();
    }
}
