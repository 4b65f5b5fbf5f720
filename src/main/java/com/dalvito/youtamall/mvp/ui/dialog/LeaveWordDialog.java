/*
 * Bottom-anchored dialog for typing a message, prefilled with initialText, with a live counter
 * shown as length/100. A TextWatcher updates the counter on each edit. The submit button passes
 * trimmed non-empty text to the abstract onWordSubmit and then dismisses; empty text shows a toast
 * instead.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.ToastUtils;

public abstract class LeaveWordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    EditText editText;
    TextView countText;
    /**
     * Defaults to empty, but the constructor overwrites it, so it holds whatever the caller
     * passed, null included.
     */
    private String initialText = "";

    public LeaveWordDialog(@NonNull Context context, String initialText) {
        super(context, R.style.sv_report_dialog_translucent);
        this.context = context;
        this.initialText = initialText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.leave_word_dialog, null);
        setContentView(contentView);
        editText = contentView.findViewById(R.id.leave_word_edit);
        countText = contentView.findViewById(R.id.leave_word_text);
        editText.setText(initialText);
        // The counter is set only for non-empty prefilled text, so "hello" shows 5/100. Otherwise
        // it stays unchanged until the first edit.
        if (initialText != null && initialText.length() > 0) {
            countText.setText(initialText.length() + "/100");
        }
        contentView.findViewById(R.id.word_dialog_btn).setOnClickListener(this);
        Window window = getWindow();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.sv_popwindow_animation_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The watcher is added after setText, so the prefill does not trigger it; that is why the
        // counter is set by hand above.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (countText != null) {
                    // Counts the untrimmed length, spaces included, so 12 typed characters show
                    // 12/100. This code only displays the 100 figure.
                    countText.setText(s.length() + "/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.coupon_dialog_img_cancle:
                dismiss();
                break;
            case R.id.word_dialog_btn:
                // Trimmed text is submitted, so a message of only spaces shows the toast and keeps
                // the dialog open.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    onWordSubmit(content);
                    dismiss();
                } else {
                    ToastUtils.show("请输入内容");
                }
                break;
        }
    }

    public abstract void onWordSubmit(String content);

}
