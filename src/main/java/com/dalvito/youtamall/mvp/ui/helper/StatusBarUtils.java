/*
 * Adjusts the activity window's status bar through window flags and system UI visibility bits.
 * setStatusBar replaces the whole visibility value, while setStatusBarMode changes only the
 * light-icon bit. Calling setStatusBarMode after setStatusBar therefore keeps the full-screen
 * layout flags. The alias methods just forward.
 */
package com.dalvito.youtamall.mvp.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * 状态栏高度（系统 status_bar_height 尺寸），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, which is why 0 is the
        // fallback.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 内容延伸到状态栏下面（页面自己用 ll_bar 填出状态栏高度）
     *
     * @param keepColor true 时保留主题的状态栏颜色，false 时状态栏透明
     * @param lightMode true 时状态栏图标为深色（M+）
     */
    public static void setStatusBar(Activity activity, boolean keepColor, boolean lightMode) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own tinted bar. The
        // draws-system-bar-backgrounds flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content go under the status bar; LAYOUT_STABLE keeps the layout
        // insets steady when the bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Overwrites every earlier visibility bit; for example, a light-bar flag set before is
        // dropped when lightMode is false.
        window.getDecorView().setSystemUiVisibility(flags);
        if (!keepColor) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 同 setStatusBar
     */
    public static void setStatusBarStyle(Activity activity, boolean keepColor, boolean lightMode) {
        setStatusBar(activity, keepColor, lightMode);
    }

    /**
     * 状态栏图标颜色（M+）
     *
     * @param dark true 深色图标，false 白色图标
     */
    public static void setStatusBarMode(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current bits so that only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 亮色模式（深色图标）开关，同 setStatusBarMode
     */
    public static void setLightMode(boolean light, Activity activity) {
        setStatusBarMode(light, activity);
    }

    /**
     * 半透明状态栏开关
     */
    public static void setTranslucentStatus(boolean on, Activity activity) {
        Window window = activity.getWindow();
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
