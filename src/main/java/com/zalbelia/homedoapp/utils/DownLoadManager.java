/*
 * Blocking HTTP download of an APK into the app's external Downloads folder, mirroring progress
 * into a ProgressDialog in kilobytes. Android rejects network I/O on the main thread, so call this
 * from a worker thread. The file is always written as qinghe.apk, replacing any earlier copy, and
 * the dialog is dismissed once the copy completes.
 */
package com.zalbelia.homedoapp.utils;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 前台下载安装包，进度显示在 ProgressDialog 上(单位 kb)
 */
public class DownLoadManager {

    private static final String APK_NAME = "qinghe.apk";

    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        // Only the connect phase is limited to 5 s; no read timeout is set.
        conn.setConnectTimeout(5000);
        try {
            // 文件总大小
            pd.setMax(conn.getContentLength() / 1024);
            File dir = pd.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(dir, APK_NAME);
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 已下载大小
                pd.setProgress(total / 1024);
            }
            fos.close();
            bis.close();
            is.close();
            pd.dismiss();
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
