/*
 * Progress dialog that replaces the default progress look with a custom layout and shrinks its
 * window to fit that content. The caller chooses whether an outside touch cancels it.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalvito.youtamall.R;

public class LoadingDialog extends ProgressDialog {
    /**
     * Stays false with the one-argument constructor, so outside touches then do not cancel the
     * dialog.
     */
    private boolean cancelOnTouchOutside;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme, boolean cancelOnTouchOutside) {
        super(context, theme);
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    private void initView(Context context) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Setting the content view in onCreate, after super, replaces the ProgressDialog's own
        // layout.
        setContentView(R.layout._loading_layout_loading);

        /**设置窗口宽高为自适应*/
        ViewGroup.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // getAttributes returns a WindowManager.LayoutParams, which makes the cast back valid.
        getWindow().setAttributes((WindowManager.LayoutParams) lp);
    }

    @Override
    public void show() {
        super.show();
    }
}
