// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). Push is not set up: no
// connection to the push servers is made.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
