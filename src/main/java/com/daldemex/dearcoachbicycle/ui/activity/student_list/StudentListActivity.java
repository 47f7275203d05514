/*
 * Hosts a Flutter view opened on the "spinning_student_list" route and acts on the student picked
 * in it. initParam settles pageType, builds the view and registers the selection callback through
 * FlutterMethodChannel, and initView attaches the view to the layout root. Depending on pageType,
 * a pick either returns the name and uid to the caller or opens TrainDataDetailActivity. Status
 * bar light mode is set again on a timer after view setup and after each resume.
 */
package com.daldemex.dearcoachbicycle.ui.activity.student_list;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.dearcoachbicycle.ui.activity.train_data_detail_v2.TrainDataDetailActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class StudentListActivity extends MVPBaseActivity<StudentListContract.View, StudentListPresenter> implements StudentListContract.View {

    @Autowired(name = "pageType")
    public String pageType;

    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initRoot() {
        // Fills pageType from the "pageType" extra through the generated Autowired class.
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_flutter_common;
    }

    @Override
    protected void initParam() {

        // A non-null "TYPE" extra overrides the injected value; without either extra pageType
        // stays null.
        if (getIntent().getStringExtra("TYPE") != null) {
            pageType = getIntent().getStringExtra("TYPE");
        }

        flutterView = Flutter.createView(
                mActivity,
                getLifecycle(),
                "spinning_student_list");
        // -1 is MATCH_PARENT, so the Flutter view fills the layout in both directions.
        layoutParams = new FrameLayout.LayoutParams(-1, -1);

        FlutterMethodChannel.create(flutterView).
                setSelectStudentCallback((name, uid) -> {
                    LogUtils.e(pageType + "  " + name + "  " + uid);
                    // pageType must be non-null when a student is picked; any value other than
                    // these two leaves the pick without effect.
                    if (pageType.equals("CALENDAR")) {
                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("uid", uid);
                        // Result code 2 hands the picked name and uid back to the activity that
                        // started this one, which then closes.
                        setResult(2, intent);
                        mActivity.finish();
                    } else if (pageType.equals("TRAIN_DATE_DETAIL")) {
                        Intent intent = new Intent(mActivity, TrainDataDetailActivity.class);
                        intent.putExtra("Student_Name", name);
                        // TrainDataDetailActivity.initParam reads the uid back with getIntExtra
                        // under this same key, defaulting to 0, so the value has to be an int to
                        // arrive.
                        intent.putExtra("", uid);
                        mActivity.startActivity(intent);
                    }
                });
    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected void initView() {
        // Kept invisible until the Flutter view draws its first frame, when the listener below
        // shows it.
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        flutterView.addFirstFrameListener(() -> contentView.setVisibility(View.VISIBLE));
        BarUtils.setStatusBarLightMode(this, mIsStatusBarTextColorBlack);
        // Dark status bar text is set again at 0.5, 1, 1.5 and 2 seconds after setup.
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1000);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 2000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initOnResume() {
        super.initOnResume();
        // The same timed reapplication runs after each resume, on top of the base class's resume
        // work.
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1000);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 2000);
    }
}
