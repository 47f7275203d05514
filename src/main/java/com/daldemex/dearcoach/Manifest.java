/*
 * Holds the custom permission name that guards the receipt of MiPush messages for this app's
 * package.
 */
package com.daldemex.dearcoach;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.daldemex.dearcoach.permission.MIPUSH_RECEIVE";
    }
}
