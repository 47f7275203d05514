package com.daldemex.dearcoachindoor.ui.activity;

import com.lzy.okgo.model.Response;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.view.TopTipsView;

import io.flutter.plugin.common.MethodChannel;

/**
 * Handles the remark update. The new name is returned to Flutter only on success.
 */
class IndoorStudentInfoActivity$3 extends MVPBaseActivity<IndoorStudentInfoContract.View, IndoorStudentInfoPresenter>.StringCallBack {
    final IndoorStudentInfoActivity activity;
    final String name;
    final MethodChannel.Result result;

    IndoorStudentInfoActivity$3(IndoorStudentInfoActivity activity, MethodChannel.Result result, String name) {
        activity.super();
        this.activity = activity;
        this.result = result;
        this.name = name;
    }

    public void onSuccess(int fromType, Response<String> response) {
        super.onSuccess(fromType, response);
        RootRes res = this.activity.mGson.fromJson(response.body(), RootRes.class);
        // Success needs both code 200 and error "Success". In any other case result is never
        // answered.
        if(res.getCode() == 200 && res.getError().equals("Success")) {
            this.activity.mTopTips.setText(TopTipsView.TipsIconType.Right, "修改成功").showTips();
            this.result.success(this.name);
            return;
        }

        this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
    }

    public void onError(int fromType, Response<String> response, boolean isCache) {
        super.onError(fromType, response, isCache);
        // Errors from the cache path show no message. Only failures of the live request do.
        if(!isCache) {
            this.activity.mTopTips.setText(TopTipsView.TipsIconType.Error, "修改失败，请稍后尝试").showTips();
        }
    }
}
