/*
 * Keeps a row of image thumbnails inside a LinearLayout. add appends a square ImageView loaded
 * through Universal Image Loader, and tapping a thumbnail removes it and reports the index it had.
 * That index lets a caller drop the matching entry from any list kept in step with the strip.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 一排已选的图片，点击一张图片将其移除
 */
public class PictureStrip {

    public interface RemoveListener {
        void onRemoved(int position);
    }

    private Context context;
    private LinearLayout container;
    private RemoveListener removeListener;

    public PictureStrip(Context context, LinearLayout container, RemoveListener removeListener) {
        this.context = context;
        this.container = container;
        this.removeListener = removeListener;
    }

    /**
     * 添加一张本地图片
     */
    public void add(String path) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Converts 72 density-independent pixels to physical pixels. For example, density 2.0
        // gives a 144 px square with an 18 px right margin.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        container.addView(imageView, params);
        ImageLoader.getInstance().displayImage(path.startsWith("http") ? path : "file://" + path, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is taken at tap time, just before removal, so it reflects earlier
                // removals. After the first of three thumbnails is removed, the old third reports
                // 1.
                int position = container.indexOfChild(imageView);
                container.removeView(imageView);
                if (removeListener != null) {
                    removeListener.onRemoved(position);
                }
            }
        });
    }
}
