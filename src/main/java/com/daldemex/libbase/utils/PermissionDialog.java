/*
 * Shows MaterialDialog prompts on the current top activity while permissions are requested. One
 * asks for the file storage permission and passes the choice back to utilcode's ShouldRequest; the
 * other offers to open the app's system settings page. Both dialogs can't be dismissed by touching
 * outside, and neither is shown when there is no top activity.
 */
package com.daldemex.libbase.utils;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionDialog {

    /** The form of the rationale callback that the served utilcode (1.30) calls. */
    public static void showRationaleFileDialog(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The activity argument is not used; the dialog is attached to the top activity.
        showRationaleFileDialog(shouldRequest);
    }

    public static void showRationaleFileDialog(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, no dialog is shown and shouldRequest is never answered.
        if (activity == null) {
            return;
        }
        String permissionName = "文件存储";
        new MaterialDialog.Builder(activity)
                .content("请允许开启" + permissionName + "权限")
                .positiveText("确定").negativeText("取消")
                .canceledOnTouchOutside(false)
                .onPositive((dialog, which) -> {
                    // again(true) goes on with the system request; the negative button passes
                    // false so it doesn't.
                    shouldRequest.again(true);
                })
                .onNegative((dialog, which) -> {
                    shouldRequest.again(false);
                })
                .show();
    }

    public static void showOpenAppSettingDialog(String permission) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new MaterialDialog.Builder(activity)
                .content(permission)
                .positiveText("确定").negativeText("取消")
                .canceledOnTouchOutside(false)
                .onPositive((dialog, which) -> {
                    // Only the positive button has an action; the negative one just closes the
                    // dialog.
                    PermissionUtils.launchAppDetailsSettings();
                })
                .show();
    }

}
