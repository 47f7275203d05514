/*
 * Shows the schedule detail screen as a full-screen Flutter view and passes the routed intent
 * values to Flutter inside its initial route string. initRoot injects the fields from the intent.
 * initParam builds the route and creates the view. initView attaches the view, reveals the content
 * after Flutter's first frame and reapplies the status-bar mode. Back presses go to the Flutter
 * navigator.
 */
package com.daldemex.dearcoachbicycle.ui.activity.schedule_detail;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

/**
 * 排课单详情
 */
public class ScheduleDetailActivity extends MVPBaseActivity<ScheduleDetailContract.View, ScheduleDetailPresenter> implements ScheduleDetailContract.View {


    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    //蓝牙连接状态： “0”/“1”
    @Autowired
    public String type = "";

    @Autowired
    public int uid = 0;

    //排课的id
    @Autowired
    public int sid = 0;

    @Autowired
    public String stuName = "";
    //当前第几周
    @Autowired
    public int currentWeek = 0;

    //教练状态 -1/0/1/2/3 详见详情 课的状态 教练按键 -1 取消课 0 初始状态 下一步 1 去签到 2 去结课 3下一步+去结课
    @Autowired
    public int coachStatus = -1;

    @Override
    protected void initRoot() {
        // This must run before initParam, which reads the injected fields to build the route.
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack = true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_flutter_common;
    }

    @Override
    protected void initParam() {
        //拼接flutter参数
        String params = "spinning_schedule_detail" + "==========RiverStone==========" + type + "&&&&&" + uid + "&&&&&" + sid + "&&&&&" + stuName + "&&&&&" + currentWeek + "&&&&&" + coachStatus;
        // The route is the page name, a fixed separator, then the six fields joined by "&&&&&" in
        // the order type, uid, sid, stuName, currentWeek, coachStatus. For example, type "1", uid
        // 5, sid 12, stuName "Li", week 3 and status 0 give "1&&&&&5&&&&&12&&&&&Li&&&&&3&&&&&0"
        // after the separator. A null string field is written as the text "null".
        flutterView = Flutter.createView(mActivity, getLifecycle(), params);

        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        /**
         * 使用Flutter监听MethodChannel
         */
        FlutterMethodChannel.create(flutterView);
    }

    @Override
    protected void initView() {
        //Flutter Frame闪屏问题：首帧绘制后再显示内容
        contentView.setVisibility(View.INVISIBLE);
        ((ConstraintLayout) contentView).addView(flutterView, layoutParams);
        // The cast above requires a ConstraintLayout root. The content stays invisible until this
        // listener runs on the first Flutter frame.
        FlutterView.FirstFrameListener flutterListener = () -> {
            contentView.setVisibility(View.VISIBLE);
        };
        flutterView.addFirstFrameListener(flutterListener);
        //修改状态栏
        new Handler().postDelayed(() -> {
            // Light status-bar mode is reapplied at 500, 1000, 1500 and 2000 ms after initView.
            // Any change to that mode within those two seconds is overwritten at the next tick.
            BarUtils.setStatusBarLightMode(mActivity, true);
        }, 500);
        new Handler().postDelayed(() -> {
            BarUtils.setStatusBarLightMode(mActivity, true);
        }, 1000);
        new Handler().postDelayed(() -> {
            BarUtils.setStatusBarLightMode(mActivity, true);
        }, 1500);
        new Handler().postDelayed(() -> {
            BarUtils.setStatusBarLightMode(mActivity, true);
        }, 2000);
    }

    @Override
    protected void initFvb() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onBackPressed() {
        //用Flutter popRoute返回
        if (flutterView != null) {
            // While the view exists, a back press pops the Flutter route and never reaches super,
            // so the activity does not finish here.
            flutterView.popRoute();
        } else {
            super.onBackPressed();
        }
    }
}
