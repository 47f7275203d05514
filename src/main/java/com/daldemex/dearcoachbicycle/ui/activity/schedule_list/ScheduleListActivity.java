/*
 * Shows a schedule list as a full-screen Flutter view inside the activity's layout, passing the
 * launch parameters to Flutter in the initial route string. Extras are injected in initRoot and
 * read in initParam to build the view and its method channel. initView attaches the view and keeps
 * it hidden until Flutter draws its first frame. Back presses go to the Flutter navigator, and an
 * EventBus event closes the screen.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_list;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

public class ScheduleListActivity extends MVPBaseActivity<ScheduleListContract.View, ScheduleListPresenter> implements ScheduleListContract.View {
    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    public String type = "";
    public int uid = 0;
    public int sid = 0;
    public String stuName = "";

    @Override
    protected void initRoot() {
        // Fills type, uid, sid and stuName from the intent; this must happen before initParam
        // reads them into the route.
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_flutter_common;
    }

    /**
     * The route is a page key followed by type, uid, sid and stuName joined by a fixed separator,
     * so with uid 3 and sid 7 the numbers appear as 3 then 7; the order of the four values is part
     * of what the page receives.
     */
    @Override
    protected void initParam() {
        //java2flutter
        flutterView = Flutter.createView(mActivity, getLifecycle(), "spinning_schedule_list==========JohnDoe==========" + type + "&&&&&" + uid + "&&&&&" + sid + "&&&&&" + stuName);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        FlutterMethodChannel.create(flutterView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Hidden until the first Flutter frame, so the empty view is never shown.
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        flutterView.addFirstFrameListener(() -> {
            contentView.setVisibility(View.VISIBLE);
        });

        // Reapplies dark status-bar text at 0.5, 1, 1.5 and 2 seconds, so a status-bar change made
        // in that window is undone by the next call.
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1000);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 1500);
        new Handler().postDelayed(() -> BarUtils.setStatusBarLightMode(mActivity, true), 2000);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initFvb() {
    }

    @Override
    public void onBackPressed() {
        // Once initParam has run, flutterView is set, so back only pops a Flutter route and does
        // not reach the default finish.
        if (flutterView != null) {
            flutterView.popRoute();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onEventBus(boolean isMainThreadMode, EventBusBean event) {
        super.onEventBus(isMainThreadMode, event);
        switch (event.getCode()) {
            case ConstEventBus.FinishScheduleListActivity: //结束当前activity
                mActivity.finish();
                break;
        }
    }
}
