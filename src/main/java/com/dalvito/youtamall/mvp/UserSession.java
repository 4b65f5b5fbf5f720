/*
 * Reads the private key and token from preferences through the application context on every call,
 * with no caching, so a newly saved value shows up at once; enabled is a public mutable flag that
 * starts as true.
 */
package com.dalvito.youtamall.mvp;

import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.ui.base.MyApplication;

/**
 * 用户Session信息
 */
public class UserSession {

    public static boolean enabled = true;

    public static String getPrivateKey() {
        String privateKey = (String) PreferenceHelper.get(MyApplication.getContext(), AppConstants.StorageKeys.KEY_PRIVATE_KEY, "");
        return privateKey;
    }

    public static String getToken() {
        String token = (String) PreferenceHelper.get(MyApplication.getContext(), AppConstants.StorageKeys.KEY_TOKEN, "");
        return token;
    }

    private UserSession() {
    }
}
