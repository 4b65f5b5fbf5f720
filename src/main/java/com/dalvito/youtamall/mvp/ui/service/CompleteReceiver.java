/*
 * Reacts to DownloadManager broadcasts. When a download completes, it shows a toast, and if the
 * download's id equals the id from MyApplication.getApkId(), it launches the package installer on
 * that file. getDownloadedFile finds that id among successful downloads and turns its local URI
 * into a File, so the installer starts only once such a record exists. The notification-clicked
 * action is accepted but does nothing.
 */
package com.dalvito.youtamall.mvp.ui.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvito.youtamall.mvp.ui.base.MyApplication;

import java.io.File;

public class CompleteReceiver extends BroadcastReceiver {

    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            Toast.makeText(context, "下载完成！", Toast.LENGTH_LONG).show();
            // Defaults to 0 if the broadcast carries no download id.
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = downloadManager.getUriForDownloadedFile(downId);
            System.out.println("===========================CompleteReceiver downloadUri= " + downloadUri);
            System.out.println("===========================文件地址 " + getDownloadedFile(context));
            downloadUri = resolveDownloadUri(downloadUri, downId, downloadManager);
            try {
                // Long.valueOf parses the recorded id; a non-numeric value raises
                // NumberFormatException, which the catch prints, and the install is skipped. A
                // broadcast for any other download only shows the toast.
                if (downId == Long.valueOf(MyApplication.getApkId()) && getDownloadedFile(context) != null) {
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri contentUri = FileProvider.getUriForFile(context, "com.dalvito.youtamall.fileProvider", getDownloadedFile(context));
                        installIntent.setDataAndType(contentUri,
                                "application/vnd.android.package-archive");
                    } else {
                        installIntent.setDataAndType(Uri.fromFile(getDownloadedFile(context)), "application/vnd.android.package-archive");
                        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // FLAG_ACTIVITY_NEW_TASK is set in both branches because a receiver's context
                    // is not an activity and needs a new task to start one.
                    context.startActivity(installIntent);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

        }
    }

    public static File getDownloadedFile(Context context) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // An id of -1 means no apk download is recorded, and the method returns null without
        // querying.
        long downloadFileId = Long.valueOf(MyApplication.getApkId());
        File apk = null;
        if (downloadFileId != -1) {
            DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
            myDownloadQuery.setFilterById(downloadFileId);
            // Filtering on STATUS_SUCCESSFUL makes a pending, running or failed download return an
            // empty cursor, and so null.
            myDownloadQuery.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor myDownload = manager.query(myDownloadQuery);
            if (myDownload != null) {
                if (myDownload.moveToFirst()) {
                    int fileUriIdx = myDownload.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String fileUri = myDownload.getString(fileUriIdx);
                    if (!TextUtils.isEmpty(fileUri)) {
                        apk = new File(Uri.parse(fileUri).getPath());
                    }
                }
                myDownload.close();
            }
        }
        return apk;
    }

    /**
     * Content URIs are resolved through the MediaStore DATA column and file URIs by their path;
     * other schemes, or a content query with no rows, give null.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        String filePath = null;
        if ("content".equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        } else if ("file".equals(uri.getScheme())) {
            filePath = new File(uri.getPath()).getAbsolutePath();
        }
        return filePath;
    }

    // Turns a finished download's local path into a file:// Uri; otherwise returns the given Uri.
    private Uri resolveDownloadUri(Uri downloadUri, long downloadId, DownloadManager manager) {
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(downloadId);
        Cursor downloadCursor = manager.query(downloadQuery);
        try {
            if (downloadCursor.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                String path = downloadCursor.getString(
                        downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (path != null) {
                    File mFile = new File(Uri.parse(path).getPath());
                    return Uri.parse("file://" + mFile.getAbsolutePath());
                }
            }
        } finally {
            // The finally closes the cursor on every path, including the early return.
            downloadCursor.close();
        }
        return downloadUri;
    }
}
