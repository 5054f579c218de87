/*
 * Image helpers for pick, capture and crop flows. Three public static paths are shared across
 * calls: imagePath set by createImageFile, tempPath for upload copies and cropOutputPath for
 * compressed picks. The compress methods reuse SelectPicUtils.setImageToView with its output path
 * swapped. The crop methods launch the system crop activity, whose result returns with request
 * code 3000 and the image written to outPath.
 */
package com.zalbelia.homedoapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.utils.FileUtils;
import com.zalbelia.homedoapp.utils.SelectPicUtils;

import java.io.File;

/**
 * 选图、拍照后的图片文件：取相册图片路径、压缩、系统裁剪(结果回到 requestCode 3000)
 */
public class ImageFileUtil {

    private static final int REQUEST_CROP = 3000;

    /**
     * 最近一次 createImageFile 建的文件
     */
    public static String imagePath;
    /**
     * 上传前的临时图片(getTempFile)
     */
    public static String tempPath = tempFile().getAbsolutePath();
    /**
     * 选图后压缩输出的图片
     */
    public static String cropOutputPath = new File(FileUtils.getImgCacheDir(BaseApplication.getAppContext()), "crop_output.jpg").getAbsolutePath();

    private static File tempFile() {
        return new File(FileUtils.getImgCacheDir(BaseApplication.getAppContext()), "temp.jpg");
    }

    public static File createImageFile() {
        File file = SelectPicUtils.createImageFile();
        imagePath = file.getAbsolutePath();
        return file;
    }

    public static File getTempFile() {
        File file = tempFile();
        // tempFile always builds temp.jpg in the image cache dir, so this resets tempPath to that
        // path if a caller has reassigned it.
        tempPath = file.getAbsolutePath();
        return file;
    }

    public static void clearTempFiles() {
        // The result of delete is ignored, so missing files are skipped without error.
        new File(tempPath).delete();
        new File(cropOutputPath).delete();
    }

    /**
     * 相册返回结果中图片的本地路径
     */
    public static String getPathFromIntent(Activity activity, Intent data) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    public static String getImagePath(Activity activity, Intent data) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    public static String getPath(Activity activity, Intent data) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    public static String getPathFromResult(Activity activity, Intent data) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    /**
     * Same as getPathFromIntent with the parameters in the other order.
     */
    public static String getImagePathFromIntent(Intent data, Activity activity) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    public static String getPathFromData(Intent data, Activity activity) {
        return SelectPicUtils.getPhotoPicture(activity, data);
    }

    /**
     * 把 srcPath 的图片压缩后写到 outPath
     */
    public static void cropPicture(Intent data, Activity activity, String srcPath) {
        // Shares its name with the overload that launches the crop activity, but this one only
        // runs compress into cropOutputPath.
        compress(data, activity, srcPath, cropOutputPath);
    }

    /**
     * 把上传用的图片压缩到 tempPath
     */
    public static void saveToFile(Intent data, Activity activity, String srcPath) {
        compress(data, activity, srcPath, tempPath);
    }

    /**
     * 裁剪结果已写入 path，压缩后留在原处
     */
    public static void saveCroppedImage(Intent data, Activity activity, String path) {
        compress(data, activity, path, path);
    }

    private static void compress(Intent data, Activity activity, String srcPath, String outPath) {
        String current = SelectPicUtils.mCurrentPhotoPath;
        // setImageToView takes its output location from the static mCurrentPhotoPath, so the field
        // points at outPath for this one call and is then put back for other users of
        // SelectPicUtils. Because the field is shared, calls must not overlap.
        SelectPicUtils.mCurrentPhotoPath = outPath;
        SelectPicUtils.setImageToView(data, activity, srcPath);
        SelectPicUtils.mCurrentPhotoPath = current;
    }

    /**
     * 系统裁剪：srcPath(或相册 Uri)裁成正方形写到 outPath，结果回到 activity 的 3000
     */
    public static void cropPicture(Activity activity, String srcPath, String outPath) {
        // A null source path returns without starting anything, so no 3000 result will arrive.
        if (srcPath == null) {
            return;
        }
        activity.startActivityForResult(cropIntent(activity, SelectPicUtils.getImageContentUri(activity, new File(srcPath)), outPath), REQUEST_CROP);
    }

    public static void cropImage(Fragment fragment, String srcPath, String outPath) {
        if (srcPath == null) {
            return;
        }
        Context context = fragment.requireContext();
        fragment.startActivityForResult(cropIntent(context, SelectPicUtils.getImageContentUri(context, new File(srcPath)), outPath), REQUEST_CROP);
    }

    public static void cropImage(Fragment fragment, Uri source, String outPath) {
        if (source == null) {
            return;
        }
        // Takes a Uri directly, e.g. one from a gallery result, and skips the file-to-content-Uri
        // step; the result goes to the fragment's onActivityResult.
        fragment.startActivityForResult(cropIntent(fragment.requireContext(), source, outPath), REQUEST_CROP);
    }

    private static Intent cropIntent(Context context, Uri source, String outPath) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // A 1:1 aspect with a 600 by 600 output gives a square image.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false, the crop app writes to EXTRA_OUTPUT instead of putting a bitmap
        // in the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        return intent;
    }
}
