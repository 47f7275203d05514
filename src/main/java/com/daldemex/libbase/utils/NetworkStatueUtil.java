/*
 * Posts network type changes on the app event bus. ConnectivityManager callbacks for a network
 * gained or lost push a tick into an RxJava stream that throttleLast thins to at most one item per
 * second. Each item that gets through reads the current type, posts an event holding the previous
 * and current type, and stores the current one as previous. Callers get the singleton with an
 * Application, call registerNetworkCallback to start and unregisterNetworkCallback to stop, in
 * that order.
 */
package com.daldemex.libbase.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.blankj.utilcode.util.NetworkUtils;
import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 网络状态监听
 */
public class NetworkStatueUtil {

    private static volatile NetworkStatueUtil mSingleton;

    private CompositeDisposable compositeDisposable;
    /**
     * Set inside Observable.create when the stream is subscribed, and used by the constructor and
     * both callbacks to push ticks.
     */
    private Emitter observableEmitter;

    private Application application;

    private ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * The application argument is used only by the first call; later calls return the existing
     * instance and ignore it.
     */
    public static NetworkStatueUtil getInstance(Application application) {
        if (null == mSingleton) {
            synchronized (NetworkStatueUtil.class) {
                if (null == mSingleton) {
                    mSingleton = new NetworkStatueUtil(application);
                }
            }
        }
        return mSingleton;
    }

    /**
     * Null until the first event, so that event reports null as the previous type.
     */
    private NetworkUtils.NetworkType oldNetworkType = null;

    private NetworkStatueUtil(Application application) {
        this.application = application;
        networkCallback = new NetworkCallbackImpl();
        compositeDisposable = new CompositeDisposable();
        // Observable.create runs its lambda when subscribe is called, so the emitter field is set
        // before the constructor's onNext below.
        compositeDisposable.add(Observable.create(observableEmitter -> this.observableEmitter = observableEmitter)
                .throttleLast(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The type is read when the throttled item arrives, after the one-second
                    // window, not when the tick was pushed.
                    NetworkUtils.NetworkType newNetworkType = NetworkUtils.getNetworkType();
                    EventBusUtil.getInstance().sendEvent(new EventBusBean(ConstEventBus.NetworkStatueUtil_Code, new ArrayList() {{//发送通知
                        add(oldNetworkType);//0 原
                        add(newNetworkType);//1 现
                    }}));
                    oldNetworkType = newNetworkType;
                }));
        // The first tick makes the first event, after the first window, report the type at
        // start-up.
        observableEmitter.onNext("");
    }

    public void registerNetworkCallback() {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // connectivityManager is set only here, so unregisterNetworkCallback relies on this having
        // run.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    public void unregisterNetworkCallback() {
        // Disposing ends the stream for this singleton; later ticks are not delivered.
        compositeDisposable.dispose();
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    private class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // The Network argument is not read; the tick only makes the subscriber query the type
            // itself.
            observableEmitter.onNext("");
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            observableEmitter.onNext("");
        }
    }
}
