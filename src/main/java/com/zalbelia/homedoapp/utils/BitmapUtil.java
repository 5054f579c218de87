/*
 * Writes a bitmap as a full-quality JPEG under one of three app-owned folders and returns its
 * absolute path, or null on any failure. The public methods only choose the parent folder, falling
 * back to internal storage when external storage is unavailable. They then hand off to save.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享图片保存到本地
 */
public class BitmapUtil {

    /**
     * 保存到缓存目录，返回本地路径，失败返回 null
     */
    public static String getShareImageLocalPath(Context context, Bitmap bitmap) {
        // The system may clear cache folders, so files here suit short-lived sharing only.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return save(new File(dir, "share"), bitmap);
    }

    /**
     * 保存到应用的图片目录(Android 10 分区存储下第三方分享可读)，返回本地路径，失败返回 null
     */
    public static String getShareImageLocalPathNew(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return save(new File(dir, "share"), bitmap);
    }

    /**
     * 名片图片保存到应用的图片目录，返回本地路径，失败返回 null
     */
    public static String getIdCardLocalPath(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return save(new File(dir, "idcard"), bitmap);
    }

    private static String save(File dir, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // If mkdirs fails there is nowhere to write, so null is returned before any stream opens.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Names come from the current millisecond, so each call normally gets a new file. The
        // idcard folder uses the same "share_" prefix.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // close runs on both the success and failure paths. Its own failure is ignored, so it
            // cannot replace the returned value.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
