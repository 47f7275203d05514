/*
 * Application object that stores itself as the static instance, sets up Bugly's upgrade module and
 * crash reporting, registers with Xiaomi push, and sends the push SDK's log output to Logcat.
 */
package com.daldemex.dearcoach;

import android.util.Log;

import com.daldemex.libbase.base.BaseApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class App extends BaseApplication {

    static public App instance;
    public static boolean isCheckUpdate = false;

    @Override
    protected void initParam() {
        // Assigned first, so any code that reads App.instance during the rest of startup sees this
        // object.
        instance = this;
        /**腾讯Bugly**/
        Beta.autoCheckUpgrade = false;
        Beta.upgradeCheckPeriod = 500;
        Beta.initDelay = 1000;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        /** 小米推送 **/
        MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        // Sends each push SDK message, with its throwable when there is one, to Logcat under the
        // XMPush tag; the tag the SDK supplies is ignored.
        Logger.setLogger(this, new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("XMPush", content, t);
            }

            @Override
            public void log(String content) {
                Log.d("XMPush", content);
            }
        });
    }

}
