/*
 * Runs a screen's setup hooks in a fixed order and ties the message listener and event-bus
 * registration to the activity lifecycle. onCreate calls pre-create work, root setup, layout
 * inflation, parameters, view lookup, views and listeners, registers on the bus, then loads data.
 * Messages from HandlerUtil.getInstance() reach onHandlerMsg through one listener field; onResume
 * attaches it again and onDestroy removes it along with the bus registration.
 */
package com.daldemex.libbase.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.daldemex.libbase.utils.EventBusUtil;
import com.daldemex.libbase.utils.HandlerUtil;

public abstract class BaseActivity extends AppCompatActivity {

    public HandlerUtil mHandler;
    protected View rootView, contentView;

    protected boolean mIsStatusBarTextColorBlack = false;
    protected int mStatusBarAlpha = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initPreOnCreate();
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an activity that is not its task's root is finished at
        // once, so relaunching from the home screen does not stack a second copy; the return skips
        // all setup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initBaseRoot();
        initRoot();
        // The bar is black with alpha mStatusBarAlpha (0 by default, fully transparent);
        // subclasses must set both bar fields before here, e.g. in initPreOnCreate, initBaseRoot
        // or initRoot.
        BarUtils.setStatusBarColor(this, Color.argb(mStatusBarAlpha, 0, 0, 0), true);
        BarUtils.setStatusBarLightMode(this, mIsStatusBarTextColorBlack);
        contentView = LayoutInflater.from(this).inflate(initLayout(), null);
        setContentView(contentView);
        mHandler = HandlerUtil.getInstance();
        mHandler.setHandleMsgListener(handleMsgListener);
        initBaseParam();
        initParam();
        initFvb();
        initView();
        initListener();

        // Registering after views and listeners exist and before initData means sticky events
        // delivered on registration find a built screen.
        if (!EventBusUtil.getInstance().isRegister(this)) {
            EventBusUtil.getInstance().register(this);
        }

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mHandler is null only when onCreate returned early at the task-root check.
        if (mHandler != null) {
            mHandler.setHandleMsgListener(handleMsgListener);
        }
        initOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (EventBusUtil.getInstance().isRegister(this)) {
            EventBusUtil.getInstance().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeHandleMsgListener(handleMsgListener);
        }
        initOnDestroy();
    }

    protected abstract int initLayout();

    protected abstract void initPreOnCreate();

    protected abstract void initBaseRoot();

    protected abstract void initRoot();

    protected abstract void initBaseParam();

    protected abstract void initParam();

    protected abstract void initFvb();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initOnDestroy();

    protected abstract void initOnPause();

    protected abstract void initOnResume();

    protected abstract void onHandlerMsg(Message msg);

    /**
     * The initializer runs before onCreate, and keeping one listener instance lets onDestroy
     * remove the same object it added.
     */
    private HandlerUtil.HandleMsgListener handleMsgListener = this::onHandlerMsg;
}
