package com.daldemex.dearcoachindoor.ui.activity;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoachindoor.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.view.TopTipsView;

/**
 * Handles the delete request. A non-200 code shows an error and leaves the page open.
 */
class IndoorStudentInfoActivity$1$1 extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter>.StringCallBack {
    final IndoorStudentInfoActivity$1 callback;

    IndoorStudentInfoActivity$1$1(IndoorStudentInfoActivity$1 callback) {
        callback.activity.super();
        this.callback = callback;
    }

    public void onSuccess(int fromType, Response<String> response) {
        super.onSuccess(fromType, response);
        if(this.callback.activity.mGson.fromJson(response.body(), RootRes.class).getCode() != 200) {
            this.callback.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "删除失败，请稍后尝试").showTips();
            return;
        }

        // Both cancel and OK close the page, since the student no longer exists.
        new MaterialDialog.Builder(this.callback.activity.mContext).canceledOnTouchOutside(false).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.activity.getActivity().finish();
            }
        }).content("已成功删除").positiveText("确定").positiveColor(this.callback.activity.mContext.getResources().getColor(R.color.color_3086FF)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                callback.activity.getActivity().finish();
            }
        }).build().show();
    }
}
