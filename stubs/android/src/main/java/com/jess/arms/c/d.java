// Stand-in for MVPArms (shrunk name com.jess.arms.c.d of AppManager), which is not served by
// Maven Central.
package com.jess.arms.c;

import android.app.Application;

import com.jess.arms.integration.AppManager;

public class d extends AppManager {
    public d(Application application) {
        super(application);
    }
}
