/*
 * Hands out one Universal Image Loader instance that is configured on first use. getImageLoader
 * creates the wrapper, whose constructor captures the library singleton, and then initializes that
 * singleton once with an application-context configuration. The configuration uses RGB_565 bitmaps
 * scaled exactly and turns on memory and disk caching. It shows a placeholder drawable for an
 * empty URI, while loading and on failure, and processes newest tasks first. displayImage skips an
 * empty URI and logs a warning instead.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

/**
 * Wrapper for universalimageloader
 *
 */
public class ImageLoaderWrapper {

	private static ImageLoaderWrapper mInstance;
	private static ImageLoader mImgLoader;

	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes, the capacity of the LRU memory cache.
	 */
	private static final int CACHE_MEMORY_SIZE = 5 * 1024 * 1024;
	private static final int CACHE_DISK_SIZE = 50 * 1024 * 1024;
	private static final String TAG = "ImageloadWrap";

	public static final String CACHE_DIR = "SoccerNotes";

	private ImageLoaderWrapper() {
		mImgLoader = ImageLoader.getInstance();
	}

	public static ImageLoader getImageLoader() {
        //双重校验确保线程安全
		if (mInstance == null) {
			synchronized (ImageLoaderWrapper.class) {
				if (mInstance == null) {
					mInstance = new ImageLoaderWrapper();
				}
				// Initialization runs only on the path where the outer check saw mInstance null.
				// mImgLoader is non-null here because the constructor just assigned it.
				if (!mImgLoader.isInited()) {
					initImageLoader();
				}
			}
		}
		return mImgLoader;
	}

	private static void initImageLoader() {
		Context context = BaseApplication.getAppContext();
		File cacheDir = context.getExternalCacheDir();
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageForEmptyUri(R.drawable.default_image)// uri为空或为null时显示的图片
				.showImageOnLoading(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory()//解决缓存同样Url,尺寸不一样时会出现错乱的问题
				.memoryCache(new LruMemoryCache(CACHE_MEMORY_SIZE))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(options)
				.build();
		mImgLoader.init(config);
	}

	/**try to display the image with ImageLoader.
	 * use this instead of imageloader singleton.
	 */
	public void displayImage(String uri, ImageView target) {
		// getImageLoader is called on every display, so the first display also triggers
		// initialization if nothing has done it yet.
		if (! TextUtils.isEmpty(uri)) {
			getImageLoader().displayImage(uri, target);
		} else {
			Log.w(TAG, "uri empty");
		}
	}

}
