/*
 * Static image helpers for the photo-search flow. They compress a bitmap to a JPEG Base64 string
 * for upload, start a UCrop crop into a fixed cache file, and rotate or scale bitmaps. They also
 * pick the camera preview size that best matches a view. The methods share no state and can be
 * called in any order.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Base64;

import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * 拍照找货的图片工具：压缩转Base64、旋转、缩放、裁剪和相机预览尺寸选择
 */
public class FindgoodsUtils {

    /**
     * 图片压缩为JPEG后转成Base64字符串，用于上传识别
     */
    public static String bitmapToString(Bitmap bitmap) {
        // A null bitmap gives an empty string rather than an encoding.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        // NO_WRAP keeps the Base64 text on one line with no inserted line breaks.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 按给定宽高比裁剪图片，结果在 onActivityResult 的 UCrop.REQUEST_CROP 中返回
     */
    public static void startUCrop(Activity activity, Uri sourceUri, float aspectRatioX, float aspectRatioY) {
        // Every crop writes to the same cache file name, so each new crop overwrites the last
        // result.
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), "findgoods_crop.jpg"));
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .start(activity);
    }

    /**
     * 把图片旋转指定角度
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The matrix rotates around the origin and createBitmap sizes the result to the rotated
        // bounds, e.g. 90 degrees on a 400x300 bitmap gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把图片缩放到指定的宽高
     */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        if (width <= 0 || height <= 0) {
            // A non-positive target size returns the same bitmap object, not a scaled copy.
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 选出宽高比最接近预览区域、且尺寸最接近的相机预览尺寸（预览区域为竖屏，相机尺寸为横屏）
     */
    public static Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Puts the longer side first to match the landscape camera sizes, e.g. a 1080x1920 view
        // becomes a 1920x1080 target, ratio about 1.778.
        int targetWidth = Math.max(width, height);
        int targetHeight = Math.min(width, height);
        double targetRatio = targetHeight == 0 ? 0 : (double) targetWidth / targetHeight;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // The ratio gap is weighted by 10000 so shape outweighs height. For a 1920x1080
            // target, 1280x720 scores 0 + 360 = 360, while 1440x1080 (ratio 1.333) scores about
            // 4444 + 0, so 1280x720 wins.
            double diff = Math.abs(ratio - targetRatio) * 10000 + Math.abs(size.height - targetHeight);
            // Strict less-than keeps the first of equally scored sizes in list order.
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }
}
