/*
 * Caches Build.MODEL in a static field; getDeviceModel returns null until init has run.
 */
package com.dalvito.youtamall.mvp.ui.helper;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtil {
    private static String deviceModel;

    /**
     * 读取并缓存设备型号
     */
    public static void init(Context context) {
        deviceModel = Build.MODEL;
    }

    /**
     * 设备型号（如 "MIX 2S"），init 之后可用
     */
    public static String getDeviceModel() {
        // Returns the cached value, not a fresh read of Build.MODEL.
        return deviceModel;
    }
}
