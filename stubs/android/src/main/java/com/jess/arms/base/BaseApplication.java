// Stand-in for MVPArms (com.jess.arms.base.BaseApplication), which is not served by Maven Central.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.integration.ArmsOptions;
import com.jess.arms.integration.ConfigModule;

/**
 * Builds the single app-wide component from the ConfigModules that the manifest declares inside
 * <application> as {@code <meta-data android:name="<class name>" android:value="ConfigModule"/>}.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The running application, once its onCreate has started. */
    public static BaseApplication instance() {
        return instance;
    }

    /** Built on first use, so the app's own onCreate (which runs after super.onCreate) has finished. */
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = new DefaultAppComponent(this, loadOptions());
        }
        return appComponent;
    }

    private ArmsOptions loadOptions() {
        ArmsOptions.Builder builder = ArmsOptions.builder();
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.getString(key))) {
                        ((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance()).applyOptions(this, builder);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the ConfigModules declared in the manifest", e);
        }
        ArmsOptions options = builder.build();
        if (options.getBaseUrl() == null) {
            throw new IllegalStateException("No base URL: a ConfigModule declared in the manifest must call baseurl(...)");
        }
        return options;
    }
}
