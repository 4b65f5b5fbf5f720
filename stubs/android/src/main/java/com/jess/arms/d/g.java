// Stand-in for MVPArms (shrunk name com.jess.arms.d.g of its debug logger), which is not served
// by Maven Central.
package com.jess.arms.d;

import android.util.Log;

public final class g {
    private g() {
    }

    /** Logs message at debug level. */
    public static void a(String message) {
        Log.d("MVPArms", message);
    }
}
