/*
 * Bundles the settings for embedding a comment view: an int visibility value, an H5 URL, type and
 * tag strings, a bottom margin, and the Android LocalActivityManager that will host it. All fields
 * are set and read through plain accessors with no checks.
 */
package com.zalbelia.homedoapp.bean;

import android.app.LocalActivityManager;

public class CommentImplantBean {

    private int visible;
    private String h5Url;
    private String type;
    private String tag;
    /**
     * Stores the reference passed to the setter, not a copy, so this bean points at the same live
     * manager object as its caller.
     */
    private LocalActivityManager localActivityManager;
    private int marginBottom;

    public String getH5Url() {
        return h5Url;
    }

    public LocalActivityManager getLocalActivityManager() {
        return localActivityManager;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setLocalActivityManager(LocalActivityManager localActivityManager) {
        this.localActivityManager = localActivityManager;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

}
