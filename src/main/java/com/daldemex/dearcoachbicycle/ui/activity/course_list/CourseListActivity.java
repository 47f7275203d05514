/*
 * Shows a Flutter-rendered course list, passing the launching Intent's "msg" extra to Flutter
 * inside the initial route string. initParam builds the FlutterView and its full-size layout
 * params and registers a method channel on it. initView then adds the view to the root layout. The
 * root is kept invisible until Flutter draws its first frame, so the screen appears only once
 * Flutter has content.
 */
package com.daldemex.dearcoachbicycle.ui.activity.course_list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class CourseListActivity extends MVPBaseActivity<CouseListContract.View, CourseListPresenter> implements CouseListContract.View {

    private FlutterView flutterView;

    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initParam() {
        // If "msg" is absent, getStringExtra returns null and string concatenation puts the text
        // "null" at the end of the route.
        flutterView = Flutter.createView(mActivity, getLifecycle(), "activity_course_list==========BinglingSu==========" + getIntent().getStringExtra("msg"));

        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Registers the method channel; no reference is kept because this screen sets no callbacks
        // on it.
        FlutterMethodChannel.create(flutterView);
    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected void initRoot() {
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initView() {
        // The cast on the next line requires the layout root to be a ConstraintLayout.
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);

        FlutterView.FirstFrameListener listener = () -> contentView.setVisibility(View.VISIBLE);
        flutterView.addFirstFrameListener(listener);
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
}
