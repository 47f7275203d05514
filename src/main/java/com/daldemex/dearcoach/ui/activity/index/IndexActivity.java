/*
 * Shows the entry screen. Once the base activity has inflated the layout and found the views,
 * initView closes every other open activity and has the presenter play a bundled video in a loop.
 * A tap on the login button opens the login screen.
 */
package com.daldemex.dearcoach.ui.activity.index;

import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.activity.login.LoginActivity;
import com.daldemex.libbase.base.MVPBaseActivity;

import java.util.concurrent.TimeUnit;

public class IndexActivity extends MVPBaseActivity<IndexContract.View, IndexPresenter> implements IndexContract.View {
    private TextView btnLogin;
    private VideoView vvVideo;

    @Override
    protected int initLayout() {
        return R.layout.activity_index;
    }

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initFvb() {
        btnLogin = (TextView) findViewById(R.id.btn_login);
        vvVideo = (VideoView) findViewById(R.id.vv_video);
    }

    @Override
    protected void initView() {
        // Clearing every other activity here leaves this screen as the only one, so earlier
        // screens cannot be returned to with back.
        ActivityUtils.finishOtherActivities(IndexActivity.class);
        mPresenter.presenter_startScreenVideo(getContext(), vvVideo);
    }

    @Override
    protected void initListener() {
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a double tap opens login once. The subscription is bound to be disposed on destroy.
        RxView
                .clicks(btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    ActivityUtils.startActivity(LoginActivity.class);
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOnResume() {
    }
}
