/*
 * Singleton front for the Universal-Image-Loader instance held by ImageLoaderWrapper. display,
 * load and loadImage all make the same displayImage call, and the listener overload passes loading
 * callbacks through.
 */
package com.zalbelia.homedoapp.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

/**
 * 旧版页面用的图片加载，交给已配置好的 Universal-Image-Loader(ImageLoaderWrapper)
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * 加载器由 ImageLoaderWrapper 统一配置，已配置时不再重复配置
     */
    public void init(ImageLoaderConfiguration configuration) {
        // Only the first configuration takes effect, and later init calls are ignored once the
        // loader is configured. displayImage needs that configuration to be in place first.
        if (!ImageLoaderWrapper.getImageLoader().isInited()) {
            ImageLoaderWrapper.getImageLoader().init(configuration);
        }
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoaderWrapper.getImageLoader().displayImage(url, imageView);
    }

    public void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        ImageLoaderWrapper.getImageLoader().displayImage(url, imageView, listener);
    }

    public void display(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void load(String url, ImageView imageView) {
        displayImage(url, imageView);
    }

    public void loadImage(String url, ImageView imageView) {
        displayImage(url, imageView);
    }
}
