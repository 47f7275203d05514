/*
 * Empty MVP activity that binds OContract.View to OPresenter through the base activity; every
 * lifecycle hook is blank and it only supplies a layout.
 */
package com.daldemex.dearcoach.demo;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;

public class OActivity extends MVPBaseActivity<OContract.View, OPresenter> implements OContract.View {

    @Override
    protected void initOnResume() {
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayout() {
        // Reuses an existing layout; none of its views are looked up because initFvb is empty.
        return R.layout.activity_train_data_detail_v2;
    }
}
