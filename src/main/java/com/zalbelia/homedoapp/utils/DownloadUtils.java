/*
 * Queues an APK download with the system DownloadManager and registers a completion receiver for
 * that download id on the application context. Each call queues one request and registers one new
 * receiver.
 */
package com.zalbelia.homedoapp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * 后台下载安装包(系统下载管理器)，下载完成由 DownloadReceiver 打开安装
 */
public class DownloadUtils {

    private final Context mContext;

    public DownloadUtils(Context context) {
        // Uses the application context so the receiver registration is not tied to an Activity
        // that may close.
        mContext = context.getApplicationContext();
    }

    public void download(String url, String fileName) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Shows a notification while the download runs and keeps it after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // Saves into the app's external Downloads folder, which needs no storage permission.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        long id = downloadManager.enqueue(request);

        DownloadReceiver receiver = new DownloadReceiver();
        // The receiver gets the id and the manager so it can tell this download apart from others
        // that broadcast ACTION_DOWNLOAD_COMPLETE.
        receiver.setId(id);
        receiver.setDownloadManager(downloadManager);
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
