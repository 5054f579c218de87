/*
 * Singleton that clears Glide's image caches and sends each clear to the thread Glide needs:
 * memory on the main thread, disk off it.
 */
package com.zalbelia.homedoapp.utils.cache;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Glide 图片缓存清理
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 清除内存缓存(须在主线程)
     */
    public void clearImageMemoryCache(Context context) {
        // Called from a background thread it does nothing, and the memory cache stays filled.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    /**
     * 清除磁盘缓存(须在子线程)
     */
    public void clearImageDiskCache(final Context context) {
        // On the main thread, disk clearing moves to a new thread. Called from any other thread,
        // it runs inline and blocks the caller until done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * 清除全部图片缓存
     */
    public void clearImageAllCache(Context context) {
        // The application context is passed on, so the background thread holds no Activity.
        Context appContext = context.getApplicationContext();
        clearImageDiskCache(appContext);
        clearImageMemoryCache(appContext);
    }
}
