/*
 * Shows an app-update prompt whose content text, download URL and update type come from the
 * fragment arguments. When the user accepts, it downloads the new APK through the system
 * DownloadManager. Type 1 shows the yes/no button row and the close icon. Type 2 shows only the
 * update image button, hides the close icon and makes the dialog non-cancelable, so the download
 * button is the only way out. The queued download id is saved in preferences under
 * AppConstants.KEY_APK_ID.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.AppConstants;
import com.dalvito.youtamall.mvp.ui.base.MyApplication;

import java.io.File;

public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener {
    ImageView yesButton;
    ImageView noButton;
    ImageView updateImageButton;
    TextView contentText;
    /**
     * Set in onCreateDialog and read later by downloadApk when a download button is tapped.
     */
    private String downloadUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Clears the window background so only the inflated layout shows; getDialog() already
        // exists at this point.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString("updateTitle");
        String content = getArguments().getString("updateContent");
        downloadUrl = getArguments().getString("updateUrl");
        // getInt returns 0 when updateType is missing. That matches neither case, so the layout's
        // default visibility is kept.
        int updateType = getArguments().getInt("updateType");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.version_dialog, null);
        contentText = view.findViewById(R.id.update_text);
        yesButton = view.findViewById(R.id.update_yes_btn);
        noButton = view.findViewById(R.id.update_no_btn);
        updateImageButton = view.findViewById(R.id.update_btn_im);
        view.findViewById(R.id.icon_close).setOnClickListener(this);

        updateImageButton.setOnClickListener(this);
        LinearLayout linearLayout = view.findViewById(R.id.update_linear_im);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        // Empty or missing content leaves the layout's default text in place.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        switch (updateType) {
            case 1://一般更新
                linearLayout.setVisibility(View.VISIBLE);
                updateImageButton.setVisibility(View.GONE);
                break;
            case 2://强制更新
                linearLayout.setVisibility(View.GONE);
                updateImageButton.setVisibility(View.VISIBLE);
                view.findViewById(R.id.icon_close).setVisibility(View.GONE);
                // Non-cancelable blocks the back key and outside taps. With the close icon hidden
                // as well, the dialog closes only through the download button.
                setCancelable(false);
                break;
        }

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both download buttons queue the download before dismissing. Dismissing does not stop the
        // transfer, because DownloadManager runs it on its own.
        if (id == R.id.update_btn_im) {
            downloadApk();
            dismiss();
        } else if (id == R.id.icon_close) {
            dismiss();
        } else if (id == R.id.update_yes_btn) {
            downloadApk();
            dismiss();
        } else if (id == R.id.update_no_btn) {
            dismiss();
        }
    }

    private void downloadApk() {
        // Every step is wrapped, so a failure such as a null or non-HTTP URL ends in a toast
        // rather than an exception.
        try {
            //创建下载任务
            DownloadManager downloadManager = (DownloadManager) MyApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //允许wifi和移动网络下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setVisibleInDownloadsUi(false);
            request.allowScanningByMediaScanner();
            //下载显示
            request.setVisibleInDownloadsUi(true);
            // The APK MIME type lets the finished file be opened as an installable package.
            request.setMimeType("application/vnd.android.package-archive");
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "ytshop.apk");
            // Removes any earlier ytshop.apk at that path, so the new download is written under
            // the same name.
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ytshop.apk");

            //将下载请求放入队列
            long downloadId = downloadManager.enqueue(request);
            // The id is stored as a string, so id 42 becomes "42".
            PreferenceHelper.putString(MyApplication.getContext(), AppConstants.KEY_APK_ID, downloadId + "");//保存下载任务Id
        } catch (Exception e) {
            Toast.makeText(MyApplication.getContext(), "更新失败", Toast.LENGTH_SHORT).show();
        }
    }
}
