/*
 * Pairs a SharePlatform with an int picture resource id and a title, so one list entry holds what
 * it shows together with the platform it maps back to.
 */
package com.zalbelia.homedoapp.model;

import com.zalbelia.homedoapp.share.SharePlatform;

public class AdapterData {
    private int picResId;
    private SharePlatform platform;
    private String title;

    /**
     * Takes the platform first and the resource id before the title; all three stay replaceable
     * through the setters.
     */
    public AdapterData(SharePlatform platform, int picResId, String title) {
        this.platform = platform;
        this.picResId = picResId;
        this.title = title;
    }

    public int getPicResId() {
        return this.picResId;
    }

    public SharePlatform getPlatform() {
        return this.platform;
    }

    public String getTitle() {
        return this.title;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public void setPlatform(SharePlatform platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
