/*
 * Stand-in for the Flutter v1 embedding's view (io.flutter.view.FlutterView), a host that is not
 * rebuilt here: the Dart side of this app is not in the project. The view shows its initial route
 * as text. It is the channels' messenger: invokeMethod and listen are what the Dart side would
 * do, and reach the Java handlers that MethodChannel and EventChannel registered. Values pass as
 * Java objects, without the codec.
 */
package io.flutter.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterView extends TextView implements BinaryMessenger {

    private final Map<String, Object> handlers = new HashMap<>();
    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();
    private boolean firstFrameDone;

    public FlutterView(Context context, String route) {
        super(context);
        setText("Flutter: " + route);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setMessageHandler(String channel, Object handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side calls method on channel; the answer comes to result, if the handler gives one. */
    public void invokeMethod(String channel, String method, Object arguments, MethodChannel.Result result) {
        ((MethodChannel.MethodCallHandler) handlers.get(channel)).onMethodCall(new MethodCall(method, arguments), result);
    }

    /** The Dart side listens to the event channel; the Java side's events go to sink. */
    public void listen(String channel, EventChannel.EventSink sink) {
        ((EventChannel.StreamHandler) handlers.get(channel)).onListen(null, sink);
    }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
    }

    /** The Dart side's navigator pops its top route; the stand-in shows only the initial one. */
    public void popRoute() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once, posted after the first attach; Flutter calls these once the engine has drawn
        // its first frame.
        if (!firstFrameDone) {
            firstFrameDone = true;
            post(() -> {
                for (FirstFrameListener listener : firstFrameListeners) {
                    listener.onFirstFrame();
                }
            });
        }
    }

    public interface FirstFrameListener {
        void onFirstFrame();
    }
}
