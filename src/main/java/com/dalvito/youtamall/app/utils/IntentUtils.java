/*
 * Static helper that starts an activity of a given class from any supplied context.
 */
package com.dalvito.youtamall.app.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    private IntentUtils() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
