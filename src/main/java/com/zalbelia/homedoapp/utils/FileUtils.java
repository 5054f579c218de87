/*
 * Builds paths under external and app-specific storage, clears and measures the image caches,
 * copies raw resources into files and saves bitmaps as JPEG. The image cache directory from
 * getImgCacheDir is shared by getImgCachePath, generateCropPath and saveBitmap, which create it on
 * demand. clearCache and getCacheFileSize walk the same two trees, the StorageUtils cache
 * directory and the image loader's disk cache directory.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.zalbelia.homedoapp.utils.cache.GlideCacheUtil;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 文件操作相关工具类<br>
 */
public class FileUtils {
  private static final String TAG = "FileUtils";

  public static final String IMG_PATH = "img";

  public static final String IMG_GUIDE = "guide";
  public static final String IMG_WEATHER = "weather";
  public static final String IMG_HAIBAO = "haibao";

  public FileUtils() {
  }

  public static String getSDPath() {
    Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    return Environment.getExternalStorageDirectory().toString();
  }

  public static File getCameraPicFile(String fileNameString) {
    // The file name is joined with "/" directly under the external storage root returned by
    // getSDPath.
    return new File(getSDPath() + "/" + fileNameString);
  }

  /**
   * The Glide cache is cleared first, and then the same two directory trees that getCacheFileSize
   * measures are walked and their files deleted.
   */
  public static void clearCache(Context context) {
    //清理共享缓存
    GlideCacheUtil.getInstance().clearImageAllCache(context);
    File cacheDir = StorageUtils.getCacheDirectory(context);
    File uilLocalDir = ImageLoaderWrapper.getImageLoader().getDiskCache().getDirectory();
    if (cacheDir.exists()) {
      delete(cacheDir);
    }
    if (uilLocalDir.exists()) {
      delete(uilLocalDir);
    }

  }

  /**
   * A directory is removed only if it has no children when listed, and a null listFiles result
   * counts as empty; otherwise only its children are visited.
   */
  private static void delete(File file) {
    if (file.isFile()) {
      file.delete();
      return;
    }

    if (file.isDirectory()) {
      File[] childFiles = file.listFiles();
      if (childFiles == null || childFiles.length == 0) {
        file.delete();
        return;
      }

      for (int i = 0; i < childFiles.length; i++) {
        delete(childFiles[i]);
      }
    }
  }

  public static File getFileDir(Context context, String fileName) {
    // getExternalFilesDir can return null, and then null is returned unchanged; otherwise the
    // directory is created with any missing parents.
    File cachePath = context.getExternalFilesDir(fileName);
    if (cachePath != null) {
      if (!cachePath.exists()) {
        cachePath.mkdirs();
      }
    }
    return cachePath;
  }

  public static String getGuidePath(Context context, int i) {
    // For i = 3 this gives <files>/guide/guide_3.png, and the guide directory is created as a side
    // effect of getFileDir.
    return FileUtils.getFileDir(context, IMG_GUIDE) + File.separator + "guide_" + i + ".png";
  }

  public static String getWeatherPath(Context context) {
    return FileUtils.getFileDir(context, IMG_WEATHER) + File.separator + "weather.png";
  }

  public static String getHaibaoPath(Context context) {
    return FileUtils.getFileDir(context, IMG_HAIBAO) + File.separator + "activityHaibao.png";
  }

  public static File getImgCacheDir(Context context) {
    // mkdir, not mkdirs, so the parent cache directory has to exist already for the img directory
    // to be created.
    File dir = new File(StorageUtils.getCacheDirectory(context).getPath() + File.separator + IMG_PATH);
    if (!dir.exists()) {
      dir.mkdir();
    }
    return dir;
  }

  public static void generateCropPath(Context context) {
    String imgDir = getImgCacheDir(context).getAbsolutePath();
    File file = new File(imgDir + File.separator + "crop");
    if (!file.exists()) {
      file.mkdir();
    }
  }

  public static String getImgCachePath(Context context) {
    File imgDir = getImgCacheDir(context);
    // The name is the current time in milliseconds with no extension, so callers such as
    // saveBitmap append one, and two calls in the same millisecond get the same path.
    return imgDir + File.separator + System.currentTimeMillis();
  }

  /**
   * Copies the raw resource into the file in 1 KB chunks, overwriting it; I/O errors are only
   * printed, so the caller gets no signal and the file may be partial.
   */
  public static void loadFile(Context context, File file, int rawFlag) {
    InputStream is = context.getResources().openRawResource(rawFlag);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = is.read(buffer)) > 0) {
        fos.write(buffer, 0, len);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null)
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      if (is != null)
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }

  }

  public static String getCacheFileSize(Context context) {
    File cacheDir = StorageUtils.getCacheDirectory(context);
    File uilLocalDir = ImageLoaderWrapper.getImageLoader().getDiskCache().getDirectory();
    // Both trees are summed only when the StorageUtils cache directory exists; otherwise the fixed
    // string "0 KB" is returned without going through toMB.
    if (cacheDir != null && cacheDir.exists()) {
      long cSize = getFileSize(cacheDir);
      cSize += getFileSize(uilLocalDir);
      String size = toMB(cSize);
      return size;
    }
    return "0 KB";
  }

  /**
   * Recursively adds the length of every regular file below the directory; directories add no size
   * of their own.
   */
  private static long getFileSize(File file) {
    long size = 0;
    if (file != null) {
      if (file.exists()) {
        File flist[] = file.listFiles();
        for (File fAtom : flist) {
          if (fAtom != null && fAtom.exists())
            size = fAtom.isDirectory() ? (size + getFileSize(fAtom)) : (size + fAtom
                .length());
        }
      }
    }
    return size;
  }

  /**
   * 转换文件大小
   */
  public static String toMB(long byteSize) {
    // Below 1 MB the value is given in KB, otherwise in MB, with up to two decimals and no
    // trailing zeros: 1536 bytes gives "1.5KB" and 3145728 bytes gives "3MB".
    DecimalFormat mDecimalFormat = new DecimalFormat("###.##");
    if (byteSize < 1024 * 1024) {
      Float kFloat = (float) byteSize / 1024;
      return mDecimalFormat.format(kFloat.doubleValue()) + "KB";
    }
    Float mFloat = ((float) byteSize) / (1024 * 1024);
    return mDecimalFormat.format(mFloat.doubleValue())
        + "MB";
  }

  public static File getAPKDownloadDra(Context context) {
    // Returns the app-specific external "download" directory and creates it with any missing
    // parents.
    File file = context.getExternalFilesDir("download");
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * 把图片保存到图片缓存目录，返回文件路径(保存失败返回 null)
   */
  public static String saveBitmap(Context context, Bitmap bitmap) {
    // Each call gets a new timestamped .jpg file in the image cache directory.
    String path = getImgCachePath(context) + ".jpg";
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(path);
      // Quality 100 is the highest JPEG setting; null is returned only when opening or flushing
      // the stream throws IOException.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      fos.flush();
      return path;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (fos != null)
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
    }
  }

}
