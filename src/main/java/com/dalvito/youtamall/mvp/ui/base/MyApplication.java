/*
 * Sets up the process on start: onCreate stores the application context in a static field, then
 * initializes Umeng analytics and share platforms, Baidu statistics and JPush push, in that order.
 * The static getters read that stored context, so they work only after onCreate has run.
 */
package com.dalvito.youtamall.mvp.ui.base;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.AppConstants;
import com.jess.arms.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends BaseApplication {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // This assignment must come before initBaiduStat, which passes appContext rather than
        // this.
        appContext = this;
        initUmeng();
        initBaiduStat();
        initJPush();
    }

    private void initJPush() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(false);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * This dereferences appContext, so calling it before onCreate throws NullPointerException.
     */
    public static String getApkId() {
        //从SharedPreferences文件中取得apk的id 默认是-1
        return appContext.getSharedPreferences(PreferenceHelper.FILE_NAME, Context.MODE_PRIVATE).getString(AppConstants.KEY_APK_ID, "-1");
    }

    /**
     * 初始化百度统计
     */
    private void initBaiduStat() {
        StatService.start(appContext);

        StatService.setOn(appContext, StatService.JAVA_EXCEPTION_LOG);
    }


}
