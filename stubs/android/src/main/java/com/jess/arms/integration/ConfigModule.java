// Stand-in for MVPArms (com.jess.arms.integration.ConfigModule), which is not served by Maven
// Central. Only the members the project calls.
package com.jess.arms.integration;

import android.content.Context;

/**
 * The app's configuration of the framework. Declared in the manifest inside <application> as
 * {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>}; needs a public
 * no-argument constructor.
 */
public interface ConfigModule {
    void applyOptions(Context context, ArmsOptions.Builder builder);
}
