/*
 * Shows one reused Toast at a time and schedules its cancel two seconds after each show, so a new
 * message replaces the current one instead of queueing behind it. show picks the duration from the
 * text length, and showById first resolves a string resource; both use the application context.
 */
package com.dalvito.youtamall.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.dalvito.youtamall.mvp.ui.base.MyApplication;

/**
 * Toast工具类，基于Handler延时取消
 */
public class ToastUtils {
    public static final int DELAY_MILLIS = 2000;
    /**
     * Bound to the looper of whichever thread first loads this class, so cancelTask always runs on
     * that thread.
     */
    private static Handler handler = new Handler(Looper.myLooper());
    private static Toast toast;
    private static Runnable cancelTask = new Runnable() {
        @Override
        public void run() {
            if (toast != null) toast.cancel();
        }
    };

    private ToastUtils() {

    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // Dropping the pending cancel first keeps an earlier timer from hiding this new message
        // early.
        handler.removeCallbacks(cancelTask);
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
        }
        toast.setDuration(duration);
        toast.show();
        handler.postDelayed(cancelTask, DELAY_MILLIS);
    }

    /**
     * 直接显示文本
     */
    public static void show(CharSequence text) {
        // Example: "OK" has 2 chars and gets LENGTH_SHORT, while "Saved!" has 6 and gets
        // LENGTH_LONG; a null text throws here.
        if (text.length() < 5) {
            showToast(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            showToast(MyApplication.getContext(), text, Toast.LENGTH_LONG);
        }
    }

    /**
     * 通过id来显示文本
     */
    public static void showById(@StringRes int resId) {
        show(MyApplication.getContext().getResources().getString(resId));
    }
}
