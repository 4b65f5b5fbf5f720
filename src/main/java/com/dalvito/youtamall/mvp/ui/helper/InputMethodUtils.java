/*
 * Static helpers that show, hide or toggle the soft keyboard through the InputMethodManager
 * obtained from a view's context. Each does nothing if that service is unavailable.
 */
package com.dalvito.youtamall.mvp.ui.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入法工具类
 */
public class InputMethodUtils {

    /**
     * 显示虚拟键盘
     *
     * @param v 在哪个view上显示
     */
    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            v.requestFocus();//获得焦点才能打开虚拟键盘
            imm.showSoftInput(v, 0);
        }
    }

    /**
     * 关闭虚拟键盘
     *
     * @param v 在哪个view上关闭
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding is keyed on the view's window token, so any attached view in the same window
            // works. A detached view gives a null token.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 切换输入状态
     *
     * @param v 在哪个view上切换
     */
    public static void toggleKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Only the view's context is used here. The toggle acts on whatever the input method
            // currently has focused.
            imm.toggleSoftInput(0, 0);
        }
    }

}
