/*
 * Demo activity that binds OContract.View to OPresenter through the MVPBaseActivity type arguments
 * and implements the view itself. All eight init hooks it overrides have empty bodies.
 */
package com.daldemex.dearcoachbicycle.demo;

import com.daldemex.libbase.base.MVPBaseActivity;

/**
 * 测试抽象父类
 */
public class OActivity extends MVPBaseActivity<OContract.View, OPresenter> implements OContract.View {
    @Override
    protected void initData() {

    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected int initLayout() {
        // Gives 0 as the layout value; no layout resource is named here.
        return 0;
    }

    @Override
    protected void initListener() {

    }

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
    protected void initView() {

    }
}
