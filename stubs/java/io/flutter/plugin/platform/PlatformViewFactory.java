/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView); arguments pass uncoded. */
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {

    public abstract PlatformView create(Context context, int viewId, Object args);
}
