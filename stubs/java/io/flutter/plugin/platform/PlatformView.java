/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView): a native view in a Dart page. */
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
