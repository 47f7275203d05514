/*
 * Lets the user send free-text feedback. A text watcher enables the submit button only while the
 * message length is within bounds. Taps on the button are throttled and post the Base64-encoded,
 * trimmed text to the feedback URL. The response code decides between an error tip and a success
 * tip with dialog, and success also resets the form.
 */
package com.daldemex.dearcoach.ui.normal.activity.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.net.RequestUtil;
import com.daldemex.libbase.param.ConstUrl;
import com.daldemex.libbase.response.RootRes;
import com.daldemex.libbase.utils.Base64Utils;
import com.daldemex.libbase.view.TopTipsView;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.concurrent.TimeUnit;

public class FeedbackActivity extends MVPBaseActivity<FeedbackContract.View, FeedbackPresenter> implements FeedbackContract.View {

    EditText etMessage;
    TextView btnSubmit;
    private StandardTitleView viewTitle;
    private TextView tvVersionName;

    @Override
    protected void initParam() {
    }

    @Override
    protected void initRoot() {
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        etMessage = findViewById(R.id.et_message);
        tvVersionName = findViewById(R.id.tv_version_name);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void initView() {
        // Shows the installed app version name prefixed with "v".
        tvVersionName.setText(String.format("版本号：v%s", AppUtils.getAppVersionName()));
        viewTitle.setTitleText("意见反馈").setLeftImg(R.drawable.arrow_5_0).setOnLeftClick(() -> getActivity().finish());
    }

    @Override
    protected void initListener() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted on the untrimmed text, so surrounding spaces count towards the
                // bounds even though submission trims them.
                int i = etMessage.getText().toString().length();
                // Bounds are inclusive: 9 characters keeps the button disabled, 10 and 500 enable
                // it, 501 disables it. Before any edit the button keeps the enabled state given by
                // the layout.
                if (i >= 10 && i <= 500) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
        });

        // Only the first tap in each 1000 ms window sends a request, and the subscription is bound
        // to the activity lifecycle so it ends on destroy.
        RxView.clicks(btnSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> RequestUtil.requestPost(ConstUrl.URL_Feedback, null, new Object[]{"content", Base64Utils.strToBase64(etMessage.getText().toString().trim())}, new StringCallBack() {
                    @Override
                    public void onSuccess(int requestCode, Response<String> response) {
                        super.onSuccess(requestCode, response);
                        RootRes rootRes = mGson.fromJson(response.body(), RootRes.class);
                        // Any code other than 200 counts as failure and leaves the message in
                        // place so the user can retry.
                        if (rootRes.getCode() != 200) {
                            mTopTips.setText(TopTipsView.TipsIconType.Error, "提交失败,请稍后重试").showTips();
                        } else {
                            mTopTips.setText(TopTipsView.TipsIconType.Right, "提交成功！").showTips();
                            new MaterialDialog.Builder(getActivity()).content("提交成功！").positiveText("确定").show();
                            btnSubmit.setEnabled(false);
                            // Clearing the text fires the watcher with length 0, which also keeps
                            // the button disabled.
                            etMessage.setText("");
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feedback;
    }
}
