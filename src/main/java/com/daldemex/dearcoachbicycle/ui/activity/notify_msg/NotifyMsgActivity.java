/*
 * Hosts a full-screen Flutter view opened at the route "spinning_notify_msg". initParam creates
 * the view and registers the method channel on it. initView attaches the view to the layout root
 * and keeps the content hidden until Flutter draws its first frame. Back presses go to the Flutter
 * navigator.
 */
package com.daldemex.dearcoachbicycle.ui.activity.notify_msg;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.dearcoachbicycle.R;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.flutter.FlutterMethodChannel;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

/**
 * 消息通知
 */
public class NotifyMsgActivity extends MVPBaseActivity<NotifyMsgContract.View,NotifyMsgPresenter> implements NotifyMsgContract.View{

    private FlutterView flutterView;
    private FrameLayout.LayoutParams layoutParams;

    @Override
    protected void initRoot() {
        ARouter.getInstance().inject(this);
        mIsStatusBarTextColorBlack=true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bicycle_flutter_common;
    }

    @Override
    protected void initParam() {

        // Created here because initView adds this view with layoutParams, and both must already be
        // set when it runs.
        flutterView = Flutter.createView(mActivity, getLifecycle(),"spinning_notify_msg");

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
        ((ConstraintLayout) contentView).addView(flutterView,layoutParams);
        // The cast above requires the layout root to be a ConstraintLayout. This listener reveals
        // the root once the first Flutter frame is drawn.
        FlutterView.FirstFrameListener flutterListener = () -> {
            contentView.setVisibility(View.VISIBLE);
        };
        flutterView.addFirstFrameListener(flutterListener);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFvb() {

    }

    @Override
    public void onBackPressed() {
        //用Flutter popRoute返回
        if(flutterView!=null){
            // While the view exists, a back press never reaches super, so the activity does not
            // finish here; only a null view falls back to the default behaviour.
            flutterView.popRoute();
        }else {
            super.onBackPressed();
        }
    }
}
