/*
 * Configures Glide for the whole app; the @GlideModule annotation lets Glide's annotation
 * processor generate code that calls applyOptions when Glide first initializes. applyOptions
 * enlarges the device-based default bitmap pool and memory cache by 20 percent. It also sets a 100
 * MB disk cache in a named folder inside the app's internal cache directory, and
 * registerComponents adds no extra components.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    public static final String CACHE_NAME = "skin_img";

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the limit passed to the internal disk cache.
     */
    public static final int CACHE_SIZE = 100 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();

        // MemorySizeCalculator derives the defaults from the device, and the (int) cast truncates:
        // a 10,000,000-byte default pool becomes 12,000,000.
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 1.2)));
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 1.2)));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_NAME, CACHE_SIZE));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
