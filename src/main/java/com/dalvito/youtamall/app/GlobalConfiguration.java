package com.dalvito.youtamall.app;

import android.content.Context;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;
import com.jess.arms.integration.ArmsOptions;
import com.jess.arms.integration.ConfigModule;

/**
 * The app's framework configuration, declared in AndroidManifest.xml as meta-data with the value
 * "ConfigModule". Retrofit requests go to ApiConstants.BASE_URL.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, ArmsOptions.Builder builder) {
        builder.baseurl(ApiConstants.BASE_URL);
    }
}
