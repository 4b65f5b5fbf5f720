// Stand-in for MVPArms (com.jess.arms.utils.ArmsUtils), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.d.a_2;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return a_2.d(context);
    }

    /** Shows message in a snackbar on the current screen. */
    public static void snackbarText(String message) {
        a_2.a(message);
    }

    /** Starts the activity from the current screen. */
    public static void startActivity(Intent intent) {
        a_2.a(intent);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        a_2.b(recyclerView, layoutManager);
    }
}
