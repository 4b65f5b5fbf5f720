/*
 * Builds its layout in code in onCreate: a white vertical box with the title on top and a row of
 * two equal-width buttons, cancel on the left and confirm on the right. The texts are fixed at
 * construction. The listener can be set any time before a click, since each click reads the field
 * when it happens. Each button first calls the listener, if any, then dismisses the dialog.
 */
package com.dalvito.youtamall.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题 + 取消/确定两个按钮，点击回调 ClickListenerInterface 后关闭
 */
public class MyAlertDialog extends Dialog {
    private final String title;
    private final String confirmText;
    private final String cancelText;
    private ClickListenerInterface clickListener;

    /**
     * @param confirmText 确定按钮文字，null 时为“确定”
     * @param cancelText  取消按钮文字，null 时为“取消”
     */
    public MyAlertDialog(Context context, String title, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        // isEmpty also treats "" as missing, so an empty string gets the default text too.
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        // Called in the constructor because a window feature must be requested before content is
        // set, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setClicklistener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 270 dp is only a floor on the width; a longer title can make the box wider.
        root.setMinimumWidth(dp(270));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#2C2C2C"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, dp(28), padding, dp(28));
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelButton = button(cancelText, Color.parseColor("#999999"));
        TextView confirmButton = button(confirmText, Color.parseColor("#01D95C"));
        // Width 0 with weight 1 on both buttons splits the row evenly; for example, each button is
        // 135 dp wide at the minimum width of 270 dp.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancel();
                }
                // dismiss runs even without a listener, and only after the callback, so the
                // callback sees the dialog still showing.
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.confirm();
                }
                dismiss();
            }
        });

        setContentView(root);
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates the result; for example, at
        // density 1.5, dp(20) is 30 px and dp(270) is 405 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface ClickListenerInterface {
        void confirm();

        void cancel();
    }
}
