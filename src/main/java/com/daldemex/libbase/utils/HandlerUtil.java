package com.daldemex.libbase.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One main-thread handler shared by the screens; its messages go to the listener set last.
 */
public class HandlerUtil extends Handler {

    private static volatile HandlerUtil instance;
    private HandleMsgListener listener;

    private HandlerUtil() {
        super(Looper.getMainLooper());
    }

    public static HandlerUtil getInstance() {
        if (instance == null) {
            synchronized (HandlerUtil.class) {
                if (instance == null) {
                    instance = new HandlerUtil();
                }
            }
        }
        return instance;
    }

    public void setHandleMsgListener(HandleMsgListener listener) {
        this.listener = listener;
    }

    /** Drops the listener if it is still the one set, so a destroyed screen isn't kept or called. */
    public void removeHandleMsgListener(HandleMsgListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMsg(msg);
        }
    }

    public interface HandleMsgListener {
        void handleMsg(Message msg);
    }
}
