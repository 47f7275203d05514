package com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.adapter;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.daldemex.dearcoach.ui.normal.activity.train_data_detail_v2.bean.DataListRes;
import com.daldemex.dearcoach.ui.normal.activity.traindetailsdata.TrainDetailsDataActivity;
import com.daldemex.libbase.param.ConstPermission;
import com.daldemex.libbase.utils.PermissionDialog;
import com.daldemex.libbase.utils.PermissionUtil;

import java.util.List;

/**
 * Permission callback for one session row. It holds the row's adapter and item so that the detail
 * screen can be opened after the permissions are granted.
 */
class DataListAdapter$RidingDateDataChildAdapter$1 implements PermissionUtils.FullCallback {
    final DataListAdapter.RidingDateDataChildAdapter adapter;

    final DataListRes.DaysBean.InfoBean item;

    DataListAdapter$RidingDateDataChildAdapter$1(DataListAdapter.RidingDateDataChildAdapter adapter, DataListRes.DaysBean.InfoBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onGranted(List<String> permissionsGranted) {
        // The extra keys must match the ones TrainDetailsDataActivity reads.
        Intent intent = new Intent(adapter.mContext, TrainDetailsDataActivity.class);
        intent.putExtra("Train_Data_Details_Did_Did_Did", item.getDid());
        intent.putExtra("Train_Data_Details_Name", item.getName());
        intent.putExtra("StuName", adapter.stuName);
        adapter.mContext.startActivity(intent);
    }

    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // A permanent denial can only be undone in the settings, so a dialog is shown. Otherwise
        // the permissions are requested again.
        if (!permissionsDeniedForever.isEmpty()) {
            PermissionDialog.showOpenAppSettingDialog("请允许开启文件存储权限");
        } else {
            PermissionUtil.applyForFilePermission(ConstPermission.FILE_PERMISSION_LIST);
        }
    }
}
