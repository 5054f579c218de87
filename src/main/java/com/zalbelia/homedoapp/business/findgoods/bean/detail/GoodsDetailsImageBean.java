/*
 * Holds one media entry for a goods detail page: an image URL and a video URL, both plain strings
 * that callers fill through setters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class GoodsDetailsImageBean implements Serializable {
    private String imageUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
