/*
 * Holds one permission name string, grouped in a nested Permissions class.
 */
package com.dalvito.youtamall;

public final class AppConstants {

    public static final class Permissions {

        public static final String JPUSH_MESSAGE_PERMISSION = "com.dalvito.youtamall.permission.JPUSH_MESSAGE";
    }
}
