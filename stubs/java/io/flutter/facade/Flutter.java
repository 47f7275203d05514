/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView). */
package io.flutter.facade;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import io.flutter.view.FlutterView;

public final class Flutter {

    /** A view that runs the Dart app from initialRoute; here it shows the route. */
    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        // The lifecycle is ignored; Flutter's view follows it and is destroyed with it.
        return new FlutterView(activity, initialRoute);
    }
}
