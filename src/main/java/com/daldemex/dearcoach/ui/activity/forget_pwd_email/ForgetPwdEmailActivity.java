/*
 * Tells the user a reset message was sent to the given email address. It builds the text from two
 * string resources placed around the account from the intent. Both the title tap and the done
 * button close every other activity and leave IndexActivity, returning to the start of the flow.
 */
package com.daldemex.dearcoach.ui.activity.forget_pwd_email;

import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.view.title.LoginTitleView;

import java.util.concurrent.TimeUnit;

/**
 * 提示已发送到邮箱
 */

public class ForgetPwdEmailActivity extends MVPBaseActivity<ForgetPwdEmailContract.View, ForgetPwdEmailPresenter> implements ForgetPwdEmailContract.View {

    private LoginTitleView viewTitle;
    private TextView tvMsg;
    private TextView btnOver;
    /**
     * Set from the "Str_Account" extra that the forget-password presenter adds after a successful
     * email send.
     */
    private String strAccount;

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected void initParam() {
        strAccount = getIntent().getStringExtra("Str_Account");
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        tvMsg = findViewById(R.id.tv_msg);
        btnOver = findViewById(R.id.btn_over);
    }

    @Override
    protected void initView() {
        tvMsg.setText(String.format("%s%s%s", getString(R.string.str_7), strAccount, getString(R.string.str_8)));
    }

    @Override
    protected void initListener() {
        // The title's back action does the same as the done button, so leaving this screen always
        // skips the earlier reset screens.
        viewTitle.setOnClickTitle(() -> ActivityUtils.finishOtherActivities(IndexActivity.class, true));
        RxView.clicks(btnOver)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> ActivityUtils.finishOtherActivities(IndexActivity.class, true));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnResume() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_pwd_email;
    }
}
