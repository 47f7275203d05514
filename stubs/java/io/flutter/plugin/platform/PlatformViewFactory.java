/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView); arguments pass uncoded. */
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;

/**
 * This stub drops the constructor's codec; Flutter's keeps it and returns it from
 * getCreateArgsCodec.
 */
public abstract class PlatformViewFactory {

    /** The codec that the creation arguments would be decoded with; here they arrive decoded. */
    public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
