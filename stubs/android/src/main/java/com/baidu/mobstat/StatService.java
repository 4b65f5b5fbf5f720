// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat.StatService). Nothing is collected or
// sent: start and setOn do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static final int JAVA_EXCEPTION_LOG = 16;

    public static void start(Context context) {
    }

    public static void setOn(Context context, int logType) {
    }
}
