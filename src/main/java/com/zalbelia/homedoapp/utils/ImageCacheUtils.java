/*
 * Downloads an image at its original size into Glide's disk cache and returns the cached File,
 * blocking the calling thread until the download finishes. The two methods use the Glide 3 and
 * Glide 4 request styles. Any exception is printed and turns into a null return.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {

    /**
     * 3.X 使用这个下载大图时候 缓存
     */
    public static File getCacheFileTo3x(Context context, String url) {
        try {
            // get() waits synchronously; Glide refuses such waits on the main thread, and that
            // failure also ends in the null return.
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 4.X 版本时候
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
