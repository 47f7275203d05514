/*
 * Empty MVP fragment bound to PPresenter through the base fragment; every setup hook is blank.
 */
package com.daldemex.dearcoach.demo;

import android.view.View;

import com.daldemex.libbase.base.MVPBaseFragment;

public class PFragment extends MVPBaseFragment<PContract.View, PPresenter> implements PContract.View {

    @Override
    protected void initParam() {

    }

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initFvb(View view) {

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
    protected void initOnResume() {

    }

    @Override
    protected int initLayoutId() {
        // Returns 0 rather than a layout resource ID, so this fragment names no layout of its own.
        return 0;
    }
}
