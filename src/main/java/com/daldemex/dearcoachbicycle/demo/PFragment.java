/*
 * Demo fragment that binds PContract.View to PPresenter through the MVPBaseFragment type arguments
 * and implements the view itself. It overrides eight init hooks, all with empty bodies.
 */
package com.daldemex.dearcoachbicycle.demo;

import android.view.View;

import com.daldemex.libbase.base.MVPBaseFragment;

/**
 * 测试抽象fragment
 */
public class PFragment extends MVPBaseFragment<PContract.View, PPresenter> implements PContract.View {

    @Override
    protected void initData() {

    }

    /**
     * Unlike the activity's initFvb, this hook receives an android View to look up children from.
     */
    @Override
    protected void initFvb(View view) {

    }

    @Override
    protected int initLayoutId() {
        // Gives 0 as the layout id; no layout resource is named.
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
