/*
 * Writes a bitmap as a PNG into a share folder under the app cache and returns its absolute path.
 * It returns null when there is no bitmap, the folder cannot be made, or writing fails.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.graphics.Bitmap;

import com.zalbelia.homedoapp.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 直播分享用的文件工具
 */
public class LiveFileUtil {

    /**
     * 把图片保存到应用缓存目录，返回本地路径（保存失败返回 null）
     */
    public static String getLocalUrl(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(BaseApplication.getBaseApplication().getCacheDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Each file is named with a millisecond timestamp, so every call writes a new file.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
