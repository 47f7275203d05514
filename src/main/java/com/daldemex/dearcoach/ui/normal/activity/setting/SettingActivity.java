/*
 * Shows the settings screen: a back arrow, an account management entry with an arrow icon, the app
 * version and a logout button. initView and initListener use the views found by id in initFvb, so
 * they rely on it having run first. Account management opens directly. Logout is handed to the
 * presenter, which asks for confirmation first.
 */
package com.daldemex.dearcoach.ui.normal.activity.setting;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.normal.activity.account_manage.AccountManageActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.view.title.StandardTitleView;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {
    private TextView tvVersion;
    private TextView btnAccountManage;
    private StandardTitleView viewTitle;
    private TextView btnLogout;


    @Override
    protected void initRoot() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initParam() {

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initFvb() {
        viewTitle = findViewById(R.id.view_title);
        btnAccountManage = findViewById(R.id.btn_account_manage);
        btnLogout = findViewById(R.id.btn_logout);
        tvVersion = findViewById(R.id.tv_version);

    }

    @Override
    protected void initView() {
        viewTitle
                .setLeftImg(R.drawable.arrow_5_0)
                .setOnLeftClick(() -> mActivity.finish());
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so the
        // icon is sized from the dp_12_750 and dp_20_750 dimensions. It is then placed in the
        // right-hand slot, and a null drawable just leaves that slot empty.
        Drawable drawableLeft = mContext.getDrawable(R.drawable.arrow_6);
        if (drawableLeft != null) {
            //此为必须写的
            drawableLeft.setBounds(0, 0, mContext.getResources().getDimensionPixelSize(R.dimen.dp_12_750), mContext.getResources().getDimensionPixelSize(R.dimen.dp_20_750));
        }
        btnAccountManage.setCompoundDrawables(null, null, drawableLeft, null);

        // The label reads v_ followed by the version name that AppUtils reports for this app.
        tvVersion.setText(String.format("v_%s", AppUtils.getAppVersionName()));
    }

    @Override
    protected void initListener() {
        // Both buttons drop repeat taps within 500 ms, so one tap opens one screen or one dialog.
        RxView.clicks(btnAccountManage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    ActivityUtils.startActivity(AccountManageActivity.class);
                });

        RxView.clicks(btnLogout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .as(bindLifecycleOnDestroy())
                .subscribe(o -> {
                    mPresenter.presenter_btnLoginOut(mContext);
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnResume() {
    }
}
