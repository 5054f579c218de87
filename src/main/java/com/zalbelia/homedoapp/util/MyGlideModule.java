package com.zalbelia.homedoapp.util;

import android.content.Context;

/**
 * Glide缓存的管理类
 */
public class MyGlideModule implements com.bumptech.glide.d.a {

	@Override
	public void a(Context context, com.bumptech.glide.j builder) {
		com.bumptech.glide.load.engine.b.i calculator = new com.bumptech.glide.load.engine.b.i(context);
		int defaultMemoryCacheSize = calculator.a();
		int defaultBitmapPoolSize = calculator.b();

		// Both in-memory limits are set 20 percent above the computed defaults, for example 10 MB
		// becomes 12 MB.
		int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
		int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
		// 设置位图池大小
		builder.a(new com.bumptech.glide.load.engine.a.f(customBitmapPoolSize));
		// 设置内存缓存大小
		builder.a(new com.bumptech.glide.load.engine.b.g(customMemoryCacheSize));

		// 磁盘缓存的大小
		int diskCacheSizeBytes = 1024 * 1024 * 100;

		// 设置磁盘缓存目录和大小
		builder.a(new com.bumptech.glide.load.engine.b.f(context, "skin_img", diskCacheSizeBytes));
	}

	@Override
	public void a(Context context, com.bumptech.glide.i glide) {
	}

}
