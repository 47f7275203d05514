/*
 * Wraps a Flutter EventChannel so native code can push values to Flutter. The StreamHandler
 * callbacks keep the sink only while Flutter listens. sendEvent delivers through that sink. The
 * channel name is a fixed base plus an optional suffix.
 */
package com.daldemex.libbase.utils.flutter;

import com.blankj.utilcode.util.LogUtils;

import io.flutter.plugin.common.EventChannel;
import io.flutter.view.FlutterView;

public class FlutterEventChannel implements EventChannel.StreamHandler {
    private final static String TAG = "FlutterEventChannel";
    private final static String EVENT_CHANNEL_NAME = "bls.flutter.eventchannel/eventchannel";

    private EventChannel.EventSink eventSink;    //用来发送数据给flutter的对象

    public static FlutterEventChannel create(FlutterView flutterView) {
        return create(flutterView , "");
    }

    public static FlutterEventChannel create(FlutterView flutterView, String name) {
        return new FlutterEventChannel(flutterView, name);
    }

    private FlutterEventChannel(FlutterView flutterView, String name) {
        // The suffix lets several instances use separate channels. The one-argument create passes
        // no suffix, so it uses the base name as is.
        EventChannel eventChannel = new EventChannel(flutterView, EVENT_CHANNEL_NAME + name);
        eventChannel.setStreamHandler(this);
    }

    public void sendEvent(Object arguments) {
        // The sink is only set between onListen and onCancel. Events sent outside that window are
        // logged and dropped, not queued.
        if (null != eventSink) {
            eventSink.success(arguments);
        } else {
            LogUtils.e(TAG, "===== FlutterEventChannel.eventSink 为空 需要检查一下 =====");
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
