package com.daldemex.testing;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.FlutterView;

/** What the app's Dart side does: calls the Java side through the method channel. */
public class DartSide implements MethodChannel.Result {

    /**
     * The method channel name the calls are sent on. It has to match the app's channel exactly.
     */
    public static final String CHANNEL = "bls.flutter.methodchannel/methodchannel";

    public boolean answered;
    public Object answer;

    /** Calls method with the arguments given as key, value, key, value... */
    public static DartSide call(FlutterView view, String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put((String) keyValues[i], keyValues[i + 1]);
        }
        DartSide result = new DartSide();
        // The handler may answer later, so answered can still be false on return; tests poll it
        // with waitFor.
        view.invokeMethod(CHANNEL, method, arguments, result);
        return result;
    }

    @Override
    public void success(Object result) {
        answered = true;
        answer = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        answered = true;
        // An error keeps only its code. notImplemented leaves answer null, so answered alone
        // cannot tell the three outcomes apart.
        answer = errorCode;
    }

    @Override
    public void notImplemented() {
        answered = true;
    }
}
