// Stand-in for MVPArms (shrunk name com.jess.arms.d.a_2 of ArmsUtils), which is not served by
// Maven Central. Only the members the project calls.
package com.jess.arms.d;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;

public final class a_2 {
    private a_2() {
    }

    /** obtainAppComponentFromContext: the component of the app that context belongs to. */
    public static com.jess.arms.b.a.a_2 d(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The Application must extend com.jess.arms.base.BaseApplication");
        }
        return ((BaseApplication) app).getAppComponent();
    }

    /** snackbarText: shows message on the current screen. */
    public static void a(String message) {
        BaseApplication.instance().getAppComponent().b().showSnackbar(message);
    }

    /** startActivity: starts from the current screen. */
    public static void a(Intent intent) {
        BaseApplication.instance().getAppComponent().b().startActivity(intent);
    }

    /** configRecyclerView */
    public static void b(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
