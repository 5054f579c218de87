/*
 * Static pass-throughs to FileUtils for image file locations and the image cache. getCameraFile
 * and getFile make the same call, as do getHaibaoPath and getPosterPath.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.zalbelia.homedoapp.utils.FileUtils;

import java.io.File;

/**
 * 拍照、引导页、海报图片的存放路径与缓存
 */
public class CameraPathUtil {

    public static File getCameraFile(String fileName) {
        return FileUtils.getCameraPicFile(fileName);
    }

    public static File getFile(String fileName) {
        return FileUtils.getCameraPicFile(fileName);
    }

    /**
     * 裁剪后头像等图片的保存路径
     */
    public static String getCameraPath(Context context) {
        // A fixed name in the image cache dir, e.g. <cache dir>/crop.jpg, so every caller shares
        // one file and each crop written there replaces the last.
        return FileUtils.getImgCacheDir(context).getAbsolutePath() + File.separator + "crop.jpg";
    }

    public static String getSavePath(Context context) {
        return FileUtils.getImgCachePath(context);
    }

    public static File getGuideDir(Context context) {
        // IMG_GUIDE selects the guide-image folder among FileUtils' file dirs.
        return FileUtils.getFileDir(context, FileUtils.IMG_GUIDE);
    }

    public static String getGuideImagePath(Context context, int index) {
        return FileUtils.getGuidePath(context, index);
    }

    public static String getHaibaoPath(Context context) {
        return FileUtils.getHaibaoPath(context);
    }

    public static String getPosterPath(Context context) {
        return FileUtils.getHaibaoPath(context);
    }

    public static void clearCache(Context context) {
        FileUtils.clearCache(context);
    }

    public static String getCacheSize(Context context) {
        return FileUtils.getCacheFileSize(context);
    }
}
