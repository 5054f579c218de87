/*
 * Configures Glide's caches when Glide starts. The memory cache and the bitmap pool are set 20%
 * above the sizes Glide calculates for the device. A 100 MiB disk cache is placed in the app's
 * internal cache directory, in a folder named "skin_img". No components are registered.
 */
package com.zalbelia.homedoapp.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

/**
 * Glide缓存的管理类
 */
public class MyGlideModule implements com.bumptech.glide.module.GlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// The calculator derives default sizes from the device's screen and memory.
		MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
		int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
		int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

		// Truncates after scaling: a default of 40,000,000 bytes becomes 48,000,000.
		int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
		int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
		// 设置位图池大小
		builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));
		// 设置内存缓存大小
		builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));

		// 磁盘缓存的大小
		int diskCacheSizeBytes = 1024 * 1024 * 100;

		// 设置磁盘缓存目录和大小
		builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "skin_img", diskCacheSizeBytes));
	}

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
	}

}
