/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), a push service that is not rebuilt
 * here: it keeps the registration and the aliases of this device and sends nothing.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {

    private static final Set<String> ALIASES = new LinkedHashSet<>();

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush " + appId);
    }

    public static void setAlias(Context context, String alias, String category) {
        ALIASES.add(alias);
        Logger.log("setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        ALIASES.remove(alias);
        Logger.log("unsetAlias " + alias);
    }
}
