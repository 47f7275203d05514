/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView): values pass uncoded. */
package io.flutter.plugin.common;

/**
 * Flutter's codec encodes and decodes; this stub has no methods.
 */
public class StandardMessageCodec implements MessageCodec<Object> {

    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
