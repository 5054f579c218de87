/*
 * Static photo helpers: the public Pictures folder where shots are stored, created on first use,
 * and thin wrappers over PictureUtil that add a photo to the gallery or delete one.
 */
package com.zalbelia.homedoapp.home_page.photo;

import android.content.Context;
import android.os.Environment;

import com.zalbelia.homedoapp.utils.PictureUtil;

import java.io.File;

/**
 * 拍照图片的存放目录，以及加入相册、删除图片
 */
public class PhotoFileHelper {

    /**
     * 拍照图片存放的目录（系统相册目录）
     */
    public static File getPhotoDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the folder and any missing parents when it is absent, so callers can write a
        // file into it right away.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把拍好的图片加入系统相册
     */
    public static void addToGallery(Context context, String path) {
        PictureUtil.galleryAddPic(context, path);
    }

    /**
     * 删除没有用上的图片
     */
    public static void removeFile(String path) {
        PictureUtil.deleteTempFile(path);
    }
}
