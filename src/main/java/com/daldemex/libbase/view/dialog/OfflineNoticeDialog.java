/*
 * Shows a single, non-cancelable offline notice and logs the account out when it is confirmed. The
 * static field holds the instance while the dialog is up, so repeat calls return it without
 * showing another dialog or the new content. Confirming clears the field, removes the Mi Push
 * alias, logs out and opens the index route.
 */
package com.daldemex.libbase.view.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.libbase.R;
import com.daldemex.libbase.base.BaseApplication;
import com.daldemex.libbase.utils.AccountUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class OfflineNoticeDialog {

    private static OfflineNoticeDialog offlineNoticeDialog;

    /**
     * Returns the existing instance while its dialog has not been confirmed. Its content is not
     * updated.
     */
    public static OfflineNoticeDialog getInstance(Context context, String content) {
        if (offlineNoticeDialog == null) {
            synchronized (OfflineNoticeDialog.class) {
                if (offlineNoticeDialog == null) {
                    offlineNoticeDialog = new OfflineNoticeDialog(context, content);
                }
            }
        }
        return offlineNoticeDialog;
    }

    private OfflineNoticeDialog(Context context, String content) {
        offlineNoticeDialog = this;
        new MaterialDialog.Builder(context)
                .title("下线通知")
                .content(content)
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.START)
                .cancelable(false)// 取消返回键
                .canceledOnTouchOutside(false)//点击外部不可取消
                .positiveColor(context.getResources().getColor(R.color.color_4E9BF4))
                .positiveText("确定")
                .onPositive((dialog, which) -> {
                    // Cleared first, so a later getInstance call builds and shows a fresh dialog.
                    offlineNoticeDialog = null;
                    // The alias removed is the coach id as a string, so it must run before
                    // loginOut.
                    MiPushClient.unsetAlias(BaseApplication.getInstance(), String.valueOf(AccountUtil.getUserInfo().getCoach_id()), null);//小米推送移除别名
                    AccountUtil.loginOut();
                    ARouter.getInstance().build("/single/activity/index")
                            .navigation();
                }).show();



    }


}
