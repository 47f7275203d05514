/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView). */
package io.flutter.view;

import android.content.Context;

public class FlutterMain {

    /** The real engine loads its Dart code here; the stand-in has none to load. */
    public static void startInitialization(Context applicationContext) {
    }
}
