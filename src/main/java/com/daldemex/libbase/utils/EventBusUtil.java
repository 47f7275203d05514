/*
 * Wraps the default greenrobot EventBus in a lazily created singleton, through which callers
 * register and unregister subscribers and post EventBusBean events as normal or sticky. Every call
 * goes to EventBus.getDefault(), so the wrapper holds no state of its own.
 */
package com.daldemex.libbase.utils;

import com.daldemex.libbase.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /*单例模式*/
    private static volatile EventBusUtil mSingleton;

    /**
     * Double-checked locking on the volatile field creates a single instance even when several
     * threads call at once.
     */
    public static EventBusUtil getInstance() {
        if (null == mSingleton) {
            synchronized (EventBusUtil.class) {
                if (null == mSingleton) {
                    mSingleton = new EventBusUtil();
                }
            }
        }
        return mSingleton;
    }

    public void register(Object o) {
        EventBus.getDefault().register(o);
    }

    public boolean isRegister(Object o) {
        return EventBus.getDefault().isRegistered(o);
    }

    public void unregister(Object o) {
        // Every unregister clears all sticky events on the default bus, not only ones meant for o.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(o);
    }

    public void sendEvent(EventBusBean event) {
        EventBus.getDefault().post(event);
    }

    public void sendEventSticky(EventBusBean event) {
        EventBus.getDefault().postSticky(event);
    }

}
