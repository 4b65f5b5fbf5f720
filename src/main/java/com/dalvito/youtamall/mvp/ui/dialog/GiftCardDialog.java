/*
 * Bottom-anchored dialog where the user types a gift card number, prefilled with presetText. When
 * the submit button is tapped, trimmed non-empty input goes to the abstract onGiftCardSubmit and
 * the dialog closes; empty input shows a toast and keeps the dialog open. Outside taps, the back
 * key and the iv_cancel icon all dismiss it.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvito.youtamall.R;

public abstract class GiftCardDialog extends Dialog implements View.OnClickListener {

    private Context context;
    EditText editText;
    private String presetText;

    public GiftCardDialog(@NonNull Context context, String presetText) {
        super(context, R.style.sv_report_dialog_translucent);
        this.context = context;
        this.presetText = presetText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.gift_card_dialog, null);
        setContentView(contentView);
        editText = contentView.findViewById(R.id.leave_word_edit);
        // presetText is shown exactly as passed; it is trimmed only on submit.
        editText.setText(presetText);
        contentView.findViewById(R.id.word_dialog_btn).setOnClickListener(this);
        Window window = getWindow();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Like the other bottom dialogs here, the window is full width and content height, with
        // bottom gravity.
        window.setWindowAnimations(R.style.sv_popwindow_animation_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.coupon_dialog_img_cancle:
                dismiss();
                break;
            case R.id.word_dialog_btn:
                // Because the input is trimmed, text of only spaces counts as empty and is not
                // submitted. On success the callback runs before dismiss.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    onGiftCardSubmit(content);
                    dismiss();
                } else {
                    Toast.makeText(context, "请输入礼品卡", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public abstract void onGiftCardSubmit(String giftCardNumber);

}
