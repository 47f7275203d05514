/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView). */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
