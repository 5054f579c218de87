/*
 * Serializable item with a title, a subtitle, an image URL and a link URL, all plain strings with
 * direct getters and setters.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveEasyBean implements Serializable {

    private String title;
    private String subTitle;
    /**
     * Neither URL field is checked, so null or empty text reaches callers unchanged.
     */
    private String imgUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
