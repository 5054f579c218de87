/*
 * Adds a horizontal row of square thumbnails along the bottom of the activity's content view and
 * highlights the one for the current image. setImages creates the strip on first use, rebuilds its
 * thumbnails on every call and then selects the first. showAt moves the highlight and scrolls the
 * chosen thumbnail toward the middle. showAt does nothing before the first setImages.
 */
package com.zalbelia.homedoapp.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 查看大图页面底部的缩略图条：显示全部图片的缩略图，当前图片的缩略图加边框并滚动到可见
 */
public class ThumbnailStrip {

    private final Activity activity;
    private HorizontalScrollView scrollView;
    private LinearLayout thumbLayout;

    public ThumbnailStrip(Activity activity) {
        this.activity = activity;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public void setImages(List<String> images) {
        if (scrollView == null) {
            // android.R.id.content is a FrameLayout, which is why FrameLayout params with bottom
            // gravity are used below.
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            scrollView = new HorizontalScrollView(activity);
            scrollView.setHorizontalScrollBarEnabled(false);
            thumbLayout = new LinearLayout(activity);
            thumbLayout.setOrientation(LinearLayout.HORIZONTAL);
            thumbLayout.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5));
            scrollView.addView(thumbLayout);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            content.addView(scrollView, params);
        }
        // Old thumbnails are dropped on every call, so the strip always matches the latest list.
        thumbLayout.removeAllViews();
        if (images == null) {
            // A null list leaves an empty strip and skips the selection step.
            return;
        }
        int size = dp2px(50);
        for (String image : images) {
            ImageView thumb = new ImageView(activity);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 2dp padding lets the white background set in showAt show as a frame around the
            // image.
            thumb.setPadding(dp2px(2), dp2px(2), dp2px(2), dp2px(2));
            Glide.with(activity).load(image).into(thumb);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = dp2px(5);
            thumbLayout.addView(thumb, params);
        }
        showAt(0);
    }

    /**
     * 选中第position张的缩略图
     */
    public void showAt(int position) {
        if (thumbLayout == null) {
            return;
        }
        for (int i = 0; i < thumbLayout.getChildCount(); i++) {
            // Every thumbnail is repainted, so an out-of-range position clears all highlights.
            thumbLayout.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.TRANSPARENT);
        }
        if (position >= 0 && position < thumbLayout.getChildCount()) {
            final View thumb = thumbLayout.getChildAt(position);
            // Posted so the scroll runs after layout, once the thumbnail's left edge and the
            // widths are known.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the thumbnail: left 300, width 150 and a 600px-wide strip give 300 -
                    // 300 + 75 = 75. smoothScrollTo keeps the value within the scroll range.
                    scrollView.smoothScrollTo(thumb.getLeft() - scrollView.getWidth() / 2 + thumb.getWidth() / 2, 0);
                }
            });
        }
    }
}
