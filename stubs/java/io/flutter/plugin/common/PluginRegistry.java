/* Stand-in for the Flutter v1 embedding (see io.flutter.view.FlutterView): where plugins register. */
package io.flutter.plugin.common;

import io.flutter.plugin.platform.PlatformViewRegistry;

public interface PluginRegistry {

    boolean hasPlugin(String key);

    Registrar registrarFor(String pluginKey);

    interface Registrar {
        PlatformViewRegistry platformViewRegistry();

        BinaryMessenger messenger();
    }
}
