// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure). No analytics are set up or
// sent: init does nothing and talks to no server.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
