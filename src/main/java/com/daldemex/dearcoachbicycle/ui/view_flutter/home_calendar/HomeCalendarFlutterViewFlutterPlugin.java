package com.daldemex.dearcoachbicycle.ui.view_flutter.home_calendar;

import io.flutter.plugin.common.PluginRegistry;

@SuppressWarnings("deprecation")
public class HomeCalendarFlutterViewFlutterPlugin {

    /**
     * Registers the calendar view factory under "daldemex.dearcoachbicycle/home.calendar". The
     * Flutter side must use the same view type string.
     */
    public static void registerWith(PluginRegistry registrar) {// 注册插件
        // Returns early if already registered, so calling this twice does not register the factory
        // twice.
        if (registrar.hasPlugin(HomeCalendarFlutterViewFlutterPlugin.class.getCanonicalName())) {
            return;
        }
        PluginRegistry.Registrar pluginRegistrar = registrar.registrarFor(HomeCalendarFlutterViewFlutterPlugin.class.getCanonicalName());
        pluginRegistrar.platformViewRegistry().registerViewFactory(
                "daldemex.dearcoachbicycle/home.calendar", new HomeCalendarFlutterViewFactory(pluginRegistrar.messenger()));
    }

}
