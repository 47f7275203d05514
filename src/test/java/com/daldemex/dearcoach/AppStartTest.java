/*
 * Checks under Robolectric that the running application is the one registered in both
 * BaseApplication and App, and that startup built its three typefaces, its countdown timer, the
 * HTTP client's cookie jar and the router.
 */
package com.daldemex.dearcoach;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldemex.libbase.base.BaseApplication;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsThroughBaseApplicationOnCreate() {
        // Robolectric creates the test application and runs its onCreate before the test body.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, App.instance);
        assertNotNull(app.getTypeface_bold());
        assertNotNull(app.getTypeface_medium());
        assertNotNull(app.getTypeface_regular());
        assertNotNull(app.getCodeCountDownTimer());
        assertNotNull(OkGo.getInstance().getOkHttpClient().cookieJar());
        assertNotNull(ARouter.getInstance());
    }
}
