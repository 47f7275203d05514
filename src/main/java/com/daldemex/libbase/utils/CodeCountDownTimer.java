/*
 * Runs a once-per-second countdown on a java.util.Timer thread and reports each step through
 * EventBusUtil: a running event that carries the remaining seconds as text, then a finish event.
 * Starting again cancels any earlier timer first, so one instance drives at most one countdown.
 */
package com.daldemex.libbase.utils;

import com.daldemex.libbase.bean.EventBusBean;
import com.daldemex.libbase.param.ConstEventBus;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class CodeCountDownTimer  {
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Remaining seconds. It is reset only when a countdown finishes, so a restart partway through
     * continues from the current value.
     */
    private int intCodeCountDownTimer = 60;

    public void runCodeCountDownTimer() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }

        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick decrements before the check. The first tick, at time zero, sends
                // "59s", the tick at 58 seconds sends "1s", and the tick at 59 seconds reaches 0
                // and sends the finish event.
                intCodeCountDownTimer--;

                if(intCodeCountDownTimer > 0){
                    // 1: 倒计时刷新
                    EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.CountDownTimerUtils_Running, String.format(Locale.CHINESE, "%ds", intCodeCountDownTimer)));
                } else {
                    // Clearing the fields here means a later start finds nothing left to cancel.
                    if(timer != null){
                        timer.cancel();
                        timer = null;
                    }

                    if(timerTask != null){
                        timerTask.cancel();
                        timerTask = null;
                    }

                    // Reset so that the next start counts a full 60 again.
                    intCodeCountDownTimer = 60;

                    // 2: 倒计时结束
                    EventBusUtil.getInstance().sendEvent(new EventBusBean<>(ConstEventBus.CountDownTimerUtils_Finish));
                }
            }
        };

        timer.schedule(timerTask, 0, 1000);
    }
}
