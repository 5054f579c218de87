/*
 * Singleton that forwards a url, a target view and a loading listener to ImageLoader.displayImage,
 * so the listener hears about that request's progress.
 */
package com.zalbelia.homedoapp.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 显示网络图片，加载过程回调给 listener
 */
public class ImageLoaderUtil {

    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    public void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, listener);
    }
}
