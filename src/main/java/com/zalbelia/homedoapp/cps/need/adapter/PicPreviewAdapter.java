/*
 * Backs a ViewPager of images, where each page is a new ImageView that ImageLoader fills from the
 * address at its position. Tapping a page reports that position and address to the
 * PhotoSelectListener. The page objects are the ImageViews themselves. That is why
 * isViewFromObject compares by identity and destroyItem removes the given object directly.
 */
package com.zalbelia.homedoapp.cps.need.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbelia.homedoapp.view.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览的翻页适配器，点击一张图片时通知所选的位置和地址
 */
public class PicPreviewAdapter extends PagerAdapter {

    private Activity activity;
    private PhotoViewer.PhotoSelectListener photoSelectListener;
    private List<String> images = new ArrayList<>();

    public PicPreviewAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setPhotoSelectListener(PhotoViewer.PhotoSelectListener photoSelectListener) {
        this.photoSelectListener = photoSelectListener;
    }

    /**
     * Copies the given addresses, with null meaning no images. getItemPosition keeps its default,
     * so pages the pager has already built are not rebuilt by this call.
     */
    public void setImages(List<String> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(activity);
        // FIT_CENTER scales the whole image to fit inside the page without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(images.get(position), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoSelectListener != null) {
                    // The position is fixed when the page is built, while the address is read from
                    // the current list at tap time.
                    photoSelectListener.onPhotoSelected(position, images.get(position));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
