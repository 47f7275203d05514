/*
 * Lets Flutter's platform-view system create the native calendar view: each create call builds a
 * new HomeCalendarFlutterView with the shared messenger and the creation args.
 */
package com.daldemex.dearcoachbicycle.ui.view_flutter.home_calendar;

import android.content.Context;

import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Makes the calendar view that a Dart page embeds under "daldemex.dearcoachbicycle/home.calendar".
 */
public class HomeCalendarFlutterViewFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;

    public HomeCalendarFlutterViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // The cast checks only that args is a Map (null passes through), not its key and value
        // types.
        return new HomeCalendarFlutterView(context, messenger, viewId, (Map<String, Object>) args);
    }
}
