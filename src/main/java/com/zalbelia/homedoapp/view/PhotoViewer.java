/*
 * Holds only the callback fired with the index and image path of the photo paged to.
 */
package com.zalbelia.homedoapp.view;

/**
 * 查看大图
 */
public class PhotoViewer {

    /**
     * 翻到某一张图片时回调
     */
    public interface PhotoSelectListener {
        void onPhotoSelected(int position, String imagePath);
    }
}
