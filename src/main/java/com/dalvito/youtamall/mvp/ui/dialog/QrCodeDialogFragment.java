/*
 * DialogFragment that shows a QR code image inside an AlertDialog with a transparent window
 * background. The image URL comes from the fragment arguments under CODE_IMAGE_URL. The caller
 * must set the arguments before showing, since onCreateDialog reads them directly.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.ui.base.MyApplication;

public class QrCodeDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key under which the caller supplies the image URL.
     */
    public static final String CODE_IMAGE_URL = "codeImageUrl";
    ImageView codeImage;
    TextView joinText;
    Button joinButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs after onCreateDialog, so getDialog() is available here to clear the
        // window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String codeImageUrl = getArguments().getString(CODE_IMAGE_URL);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.update_join_dialog, null);
        codeImage = view.findViewById(R.id.update_join_img);
        joinText = view.findViewById(R.id.update_join_text);
        joinButton = view.findViewById(R.id.update_join_btn);
        joinButton.setOnClickListener(this);
        // Glide loads with the application context, so the request is not tied to this fragment's
        // lifecycle.
        Glide.with(MyApplication.appContext).load(codeImageUrl).into(codeImage);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

}
