/*
 * Guide pages for a ViewPager. Each page is an ImageView built on demand that loads a local file
 * path with Glide and fills the pager. Only the last page gets the supplied click listener. Each
 * page view also serves as its own key, and both isViewFromObject and destroyItem rely on that.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 引导页：每页一张本地图片（图片路径），点击最后一页进入首页
 */
public class GuideAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> picList;
    private final View.OnClickListener lastPageListener;

    public GuideAdapter(Context context, List<String> picList, View.OnClickListener lastPageListener) {
        this.context = context;
        this.picList = picList;
        this.lastPageListener = lastPageListener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked to read from it.
        return picList == null ? 0 : picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(new File(picList.get(position))).into(imageView);
        // With three pictures, only position 2 responds to a tap.
        if (position == getCount() - 1) {
            imageView.setOnClickListener(lastPageListener);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page view is removed when the pager drops it, so the container does not keep stale
        // pages.
        container.removeView((View) object);
    }
}
