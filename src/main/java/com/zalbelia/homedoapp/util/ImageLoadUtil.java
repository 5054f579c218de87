package com.zalbelia.homedoapp.util;

import android.widget.ImageView;

/**
 * 显示本地或网络图片
 */
public class ImageLoadUtil {

    private static final ImageLoadUtil INSTANCE = new ImageLoadUtil();

    public static ImageLoadUtil getInstance() {
        return INSTANCE;
    }

    public void display(String path, ImageView imageView) {
        if (path != null && path.startsWith("/")) {
            path = "file://" + path;
        }
        ImageLoader.getInstance().displayImage(path, imageView);
    }
}
