package com.daldemex.dearcoachindoor.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daldemex.dearcoachindoor.R;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

/**
 * Asks for confirmation before deleting. The request is sent only on the positive button.
 */
class IndoorStudentInfoActivity$1 implements FlutterMethodChannel.DeleteStuCallback {
    final IndoorStudentInfoActivity activity;

    IndoorStudentInfoActivity$1(IndoorStudentInfoActivity activity) {
        this.activity = activity;
    }

    public void onCallback(int stuId) {
        new MaterialDialog.Builder(this.activity.mContext).canceledOnTouchOutside(false).title("确定要删除此学员？").content("删除学员后，将解除教练和学员的关系，该学员将被移出学员管理列表。").positiveText("删除").positiveColor(this.activity.mContext.getResources().getColor(R.color.color_3086FF)).negativeText("取消").negativeColor(this.activity.mContext.getResources().getColor(R.color.color_888888)).onPositive((dialog, which) ->
                RequestUtil.requestGet(ConstUrl.URL_Del_Student(stuId), new IndoorStudentInfoActivity$1$1(this))
        ).build().show();
    }
}
