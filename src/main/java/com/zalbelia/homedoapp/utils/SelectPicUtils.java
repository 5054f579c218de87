/*
 * Handles the file side of taking, picking and cropping photos. Files are created under the app's
 * pictures directory with timestamp names and shared with camera or crop apps through a
 * FileProvider URI. A gallery pick is resolved to a readable path, with the content copied when
 * needed. setImageToView downsamples a source image into mCurrentPhotoPath, and gotoCrop starts
 * the crop app from a fragment. The state lives in static fields shared by all callers: create the
 * target file before setImageToView, and read imageCropFile, or uri from Android R on, when the
 * crop result arrives.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalbelia.homedoapp.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照、相册选图与裁剪：
 * 2000 相册选图，1000 拍照，3000 裁剪完成(请求码由调用方约定)
 */
public class SelectPicUtils {

    /**
     * Must equal the authority of the FileProvider declared in the manifest, or getUriForFile
     * throws.
     */
    public static final String AUTHORITY = "com.zalbelia.homedoapp.fileprovider";
    /**
     * Request code that the fragment receives in onActivityResult after the crop.
     */
    private static final int REQUEST_CROP = 3000;
    /**
     * 压缩后的长边上限
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 最近一次创建的图片文件路径(拍照输出或压缩后的图片)
     */
    public static String mCurrentPhotoPath;
    /**
     * 裁剪输出文件
     */
    public static File imageCropFile;
    /**
     * Android 11 起裁剪输出写入相册时的地址
     */
    public static Uri uri;

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so the method falls
     * back to a "pictures" folder in internal storage. Either way the directory is created if it
     * is missing.
     */
    private static File pictureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Names carry the time to the millisecond, so two files created in the same millisecond get
     * the same name.
     */
    private static String newFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /**
     * 新建一个图片文件，路径记在 mCurrentPhotoPath
     */
    public static File createImageFile() {
        // Uses the application context, so no activity is needed; it always overwrites
        // mCurrentPhotoPath.
        File file = new File(pictureDir(BaseApplication.getAppContext()), newFileName());
        mCurrentPhotoPath = file.getAbsolutePath();
        return file;
    }

    /**
     * 新建图片文件：isPhoto 为 true 时作为拍照输出(mCurrentPhotoPath)，否则作为裁剪输出(imageCropFile)
     */
    public static File createImageFile(FragmentActivity activity, boolean isPhoto) {
        File file = new File(pictureDir(activity), newFileName());
        if (isPhoto) {
            mCurrentPhotoPath = file.getAbsolutePath();
        } else {
            imageCropFile = file;
        }
        return file;
    }

    /**
     * 文件的内容地址，供相机、裁剪等外部应用读写
     */
    public static Uri getImageContentUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 相册返回结果中图片的本地路径；取不到路径时复制到应用目录后返回副本路径
     */
    public static String getPhotoPicture(Activity activity, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri selected = data.getData();
        // A file URI already holds the path.
        if ("file".equals(selected.getScheme())) {
            return selected.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column. A provider that lacks it or denies access
            // throws or returns no row, and path stays null.
            cursor = activity.getContentResolver().query(selected, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A path is returned only if this process can actually read it. Otherwise, for example
        // with scoped storage or a document from another provider, the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = new File(pictureDir(activity), newFileName());
        try {
            InputStream in = activity.getContentResolver().openInputStream(selected);
            if (in == null) {
                // If the resolver gives no stream there is no image, so the result is null.
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int len;
            // Copies 8 KB at a time until read reports the end of the stream; the copy gets a
            // fresh timestamp name in pictureDir.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把 srcPath 的图片按比例压缩后写入 mCurrentPhotoPath(须先调用 createImageFile)
     */
    public static void setImageToView(Intent data, Activity activity, String srcPath) {
        // Needs both a source path and a target path (set by createImageFile); without either,
        // nothing happens.
        if (srcPath == null || mCurrentPhotoPath == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first decode reads only the width and height, without allocating pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample size until the long side fits MAX_SIDE. A 4000x3000 image tries 4000,
        // then 2000, then 1000, so sample 4 yields about 1000x750. An undecodable file reports
        // sizes of -1 and keeps sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // A null bitmap means the file is not a decodable image, and the target file is left
        // unchanged.
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mCurrentPhotoPath);
            // Writes the target as JPEG at quality 90; if srcPath is the same file as
            // mCurrentPhotoPath, the original is replaced by the smaller copy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            // Recycled in finally, after the write, whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    /**
     * 打开系统裁剪，结果写入 imageCropFile，回到 fragment 的 onActivityResult(3000)
     */
    public static void gotoCrop(Uri source, FragmentActivity activity, Fragment fragment) {
        // An existing imageCropFile is reused, so before Android R a new crop writes over the
        // previous result.
        if (imageCropFile == null) {
            createImageFile(activity, false);
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // Lets the crop app read a FileProvider source URI and write to the output target.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image goes to the output target and not into the
        // returned Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 起裁剪应用不能写入本应用目录，输出到相册；本应用创建的相册图片可按路径读取
            imageCropFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    newFileName());
            // The MediaStore row gets the same display name as imageCropFile under Pictures, so
            // what the crop app writes through uri ends up at that file's path.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageCropFile.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // The inserted row's address is kept in uri for the caller; insert returns null if the
            // row cannot be created.
            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Cleared before Android R, so callers can tell from uri which output was used.
            uri = null;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageCropFile));
        }
        // Started from the fragment so the result goes to that fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }
}
