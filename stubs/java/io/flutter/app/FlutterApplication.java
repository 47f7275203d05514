/*
 * Stand-in for the Flutter engine's v1 embedding (io.flutter.*), a host that is not rebuilt here:
 * the Dart side of this app is not in the project. See io.flutter.view.FlutterView.
 */
package io.flutter.app;

import android.app.Application;

/**
 * No onCreate here; Flutter's FlutterApplication starts FlutterMain's initialization in it.
 */
public class FlutterApplication extends Application {
}
