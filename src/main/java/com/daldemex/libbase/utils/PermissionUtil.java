/*
 * Requests the given permissions through utilcode with the file rationale dialog and a full-screen
 * request page. A denial that is forever leads to the app settings prompt; any other denial
 * restarts the same request. So the prompt repeats until the user grants or denies forever.
 */
package com.daldemex.libbase.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class PermissionUtil {

    public static void applyForFilePermission(String[] permission) {
        PermissionUtils.permission(permission)
                .rationale(PermissionDialog::showRationaleFileDialog)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Checking the forever list first makes one forever-denied permission send
                        // the user to settings, even when others were denied only once.
                        if (!permissionsDeniedForever.isEmpty()) {
                            PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
                        } else {
                            // Recursion repeats the whole request with the same array, including
                            // any permissions already granted.
                            applyForFilePermission(permission);
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }

}
