// Stand-in for MVPArms (com.jess.arms.utils.ArmsUtils), which is not served by Maven Central.
// Only the members the project calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The component of the app that context belongs to. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The Application must extend com.jess.arms.base.BaseApplication");
        }
        return ((BaseApplication) app).getAppComponent();
    }

    /** Shows message in a snackbar on the current screen. */
    public static void snackbarText(String message) {
        BaseApplication.instance().getAppComponent().appManager().showSnackbar(message);
    }

    /** Starts the activity from the current screen. */
    public static void startActivity(Intent intent) {
        BaseApplication.instance().getAppComponent().appManager().startActivity(intent);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
