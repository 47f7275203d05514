/*
 * Configures the utility library, logging, network monitoring and the global OkGo HTTP client at
 * app start, and turns network-change events into top-of-screen tips. init runs initUtil, then
 * initOkGo. The client gets 10-second timeouts, a database-backed cookie store, a custom hostname
 * verifier, no caching and no retries. The tip method compares the first two entries of an event's
 * network-type list to pick a message.
 */
package com.daldemex.libbase.base;

import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_3G;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_4G;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_NO;
import static com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_WIFI;

import android.app.Activity;
import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.net.SafeHostnameVerifier;
import com.daldemex.libbase.utils.NetworkStatueUtil;
import com.daldemex.libbase.view.TopTipsView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseUtil {

    public static void init(Application application, boolean isShowLog) {
        initUtil(application, isShowLog);
        initOkGo(application, isShowLog);
    }

    private static void initUtil(Application application, boolean isShowLog) {
        Utils.init(application);
        // Console logging needs both isShowLog and a debug build, while the file-logging flag is
        // set true in every build.
        LogUtils.getConfig().setLogSwitch(isShowLog && AppUtils.isAppDebug()).setGlobalTag("DevTag").setLog2FileSwitch(true);
        NetworkStatueUtil.getInstance(application).registerNetworkCallback();
    }

    private static void initOkGo(Application application, boolean isShowLog) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.WARNING);
        // The interceptor is built either way but added only when isShowLog is true; BODY level
        // prints full request and response bodies.
        if (isShowLog) {
            builder.addInterceptor(loggingInterceptor);
        }
        // Each timeout is 10,000 ms, i.e. 10 seconds.
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(application)));

        // TLS uses the platform's default certificate validation
        builder.hostnameVerifier(new SafeHostnameVerifier());

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();

        // NO_CACHE with a retry count of 0 sends each request once and reports a failure without
        // retrying; the empty headers and params add no common values.
        OkGo.getInstance().init(application)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(0)
                .addCommonHeaders(headers)
                .addCommonParams(params);
    }

    /**
     * Compares entry 0 with entry 1: NO to any other type shows the connected tip, any other type
     * to NO the failure tip, WIFI to 3G or 4G the data-charge warning; other pairs, e.g. 4G to
     * WIFI or NO to NO, set no text and show nothing.
     */
    public void onEventBus_NetConnStatueListener_TopTips(Activity activity, EventBusBean eventBusBean, TopTipsView topTipsView) {
        // Unchecked cast: the data must be a list of at least two NetworkType values, or get(1)
        // throws.
        List<NetworkUtils.NetworkType> netWorkTypes = (List<NetworkUtils.NetworkType>) eventBusBean.getData();
        if (netWorkTypes.get(0) != null) {
            TopTipsView.TipsIconType iconType = TopTipsView.TipsIconType.Warning;
            String str = null;
            if (netWorkTypes.get(0) == NETWORK_NO && netWorkTypes.get(1) != NETWORK_NO) {
                iconType = TopTipsView.TipsIconType.Right;
                str = "网络已连接";
            } else if (netWorkTypes.get(0) != NETWORK_NO && netWorkTypes.get(1) == NETWORK_NO) {
                iconType = TopTipsView.TipsIconType.Error;
                str = "网络连接失败，请检查网络后重试！";
            } else if (netWorkTypes.get(0) == NETWORK_WIFI && (netWorkTypes.get(1) == NETWORK_3G || netWorkTypes.get(1) == NETWORK_4G)) {
                iconType = TopTipsView.TipsIconType.Warning;
                str = "已切换至非WIFI网络，将产生流量费用！";
            }

            // Posted to the UI thread because callers may run on a background bus thread, as the
            // sticky ASYNC subscriber does.
            if (str != null && activity != null && topTipsView != null) {
                // Copies are needed because iconType and str are reassigned above, and a lambda
                // captures only effectively final locals.
                TopTipsView.TipsIconType finalIconType = iconType;
                String finalStr = str;
                activity.runOnUiThread(() -> topTipsView.setText(finalIconType, finalStr).showTips());
            }

        }
    }
}
