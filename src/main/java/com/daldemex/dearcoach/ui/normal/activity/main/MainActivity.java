/*
 * Activity that only supplies its layout resource to MVPBaseActivity; every setup hook it
 * overrides is left empty, so the screen adds no views, listeners or data of its own.
 */
package com.daldemex.dearcoach.ui.normal.activity.main;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    @Override
    protected int initLayout() {
        return R.layout.activity_train_data_detail_v2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnResume() {

    }
}
