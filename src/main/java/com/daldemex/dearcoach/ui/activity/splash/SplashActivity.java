/*
 * Plays the splash animation, then after 3000 ms chooses where to go. An empty stored "USER_INF0"
 * string leads to IndexActivity, with the other activities closed. Otherwise the stored user type
 * picks HomeActivity for type 0, or sets a push alias and opens the ARouter home route for any
 * other type.
 */
package com.daldemex.dearcoach.ui.activity.splash;

import android.os.Handler;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.daldemex.dearcoach.App;
import com.daldemex.dearcoach.R;
import com.daldemex.dearcoach.ui.activity.index.IndexActivity;
import com.daldemex.dearcoach.ui.normal.activity.home.HomeActivity;
import com.daldemex.libbase.base.MVPBaseActivity;
import com.daldemex.libbase.utils.AccountUtil;
import com.daldemex.libbase.utils.SplashAnimUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {
    private ImageView ivSplash;

    @Override
    protected void initRoot() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initFvb() {
        ivSplash = this.findViewById(R.id.iv_splash);
    }

    @Override
    protected void initView() {
        // Runs the frame animation from the drawable resource on the splash image.
        SplashAnimUtil.create().animateRawManuallyFromXML(R.drawable.splash_anim,ivSplash);
    }

    @Override
    protected void initData() {
        new Handler().postDelayed(() -> {
            // An empty stored string means no saved user, so the login entry screen is shown.
            if (SPUtils.getInstance().getString("USER_INF0").equals("")) {
                ActivityUtils.startActivity(IndexActivity.class);
                ActivityUtils.finishOtherActivities(IndexActivity.class, true);
            } else {
                if(AccountUtil.getUserInfo_Type() == 0) {
                    ActivityUtils.startActivity(HomeActivity.class);
                }else{
                    // Registered only on the non-zero type path, right before routing.
                    MiPushClient.setAlias(App.instance, "111111", null);
                    ARouter.getInstance().build("/bicycle/activity/home").navigation();

                }
            }
        }, 3000);
    }

    @Override
    protected void initListener() {

    }
}
