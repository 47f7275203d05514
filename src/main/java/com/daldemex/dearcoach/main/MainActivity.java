/*
 * Main screen that hosts Flutter content. The base class inflates activity_main, then initView
 * creates a Flutter view opened at route1 and adds it over the content at full size. All other
 * hooks are empty, and the presenter adds no behaviour.
 */
package com.daldemex.dearcoach.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daldemex.dearcoach.R;
import com.daldemex.libbase.base.MVPBaseActivity;

import io.flutter.facade.Flutter;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {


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
        // Passing the activity's lifecycle lets the Flutter view follow the activity's start,
        // pause and destroy; the route string selects which Flutter screen opens.
        View flutterView = Flutter.createView(this, getLifecycle(), "route1");
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView stacks the Flutter view on top of the inflated layout instead of
        // replacing it.
        addContentView(flutterView, layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }
}
