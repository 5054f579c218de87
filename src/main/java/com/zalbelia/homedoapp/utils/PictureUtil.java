/*
 * Small helpers for image files given by path: one tells the media scanner about a new file and
 * the other removes a temporary one. Both ignore an empty path.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 相册图片
 */
public class PictureUtil {

    /**
     * 通知系统相册扫描新图片
     */
    public static void galleryAddPic(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(path)));
        // The scanner broadcast makes the file show up in gallery apps.
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 删除临时图片
     */
    public static void deleteTempFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // The boolean result of delete is ignored, so a failed deletion passes silently.
            file.delete();
        }
    }
}
