// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig). Platform keys are not kept:
// nothing is ever shared.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
