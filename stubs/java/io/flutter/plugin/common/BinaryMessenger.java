/* Stand-in for the Flutter v1 embedding's messenger (see io.flutter.view.FlutterView). */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers what receives the Dart side's messages on channel; null removes it. */
    void setMessageHandler(String channel, Object handler);
}
