/*
 * Sets up process-wide services at start: Flutter initialization, the static instance, logging and
 * HTTP through BaseUtil, ARouter, three asset fonts and a countdown timer, then the subclass's
 * initParam. getInstance returns null until onCreate has stored the instance.
 */
package com.daldemex.libbase.base;

import android.content.Context;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.daldemex.libbase.utils.CodeCountDownTimer;

import io.flutter.app.FlutterApplication;
import io.flutter.view.FlutterMain;

public abstract class BaseApplication extends FlutterApplication {

    protected static BaseApplication instance;
    /**
     * Read in onCreate, so a subclass must change it before super.onCreate runs for it to take
     * effect.
     */
    protected boolean isShowLog = true;

    protected Typeface typeface_bold, typeface_medium, typeface_regular;
    protected CodeCountDownTimer codeCountDownTimer;

    @Override
    public void onCreate() {
        super.onCreate();

        FlutterMain.startInitialization(this);

        // Stored before BaseUtil.init and initParam so code they run can reach getInstance.
        instance = (BaseApplication) getApplicationContext();

        BaseUtil.init(this, isShowLog);

        // ARouter's log and debug switches apply only when set before init, and only debug builds
        // get them.
        if (AppUtils.isAppDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);

        // createFromAsset throws if a font file is missing from assets, which would stop onCreate
        // here.
        typeface_bold = Typeface.createFromAsset(instance.getAssets(), "fonts/bold.ttf");
        typeface_medium = Typeface.createFromAsset(instance.getAssets(), "fonts/medium.otf");
        typeface_regular = Typeface.createFromAsset(instance.getAssets(), "fonts/regular.otf");

        codeCountDownTimer = new CodeCountDownTimer();

        initParam();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed in attachBaseContext, before onCreate, so classes in secondary dex
        // files can load.
        MultiDex.install(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public Typeface getTypeface_bold() {
        return typeface_bold;
    }

    public Typeface getTypeface_medium() {
        return typeface_medium;
    }

    public Typeface getTypeface_regular() {
        return typeface_regular;
    }

    public CodeCountDownTimer getCodeCountDownTimer() {
        return codeCountDownTimer;
    }

    protected abstract void initParam();
}
