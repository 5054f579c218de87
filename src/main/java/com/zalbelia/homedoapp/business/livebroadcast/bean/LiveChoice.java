/*
 * Item for the live picks list: a title, image and link, a parameter string and a local-page flag,
 * stored as given with no checks.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * 直播精选对象
 */

public class LiveChoice {
    private String title;
    private boolean isNative;              //是否跳本地页面
    private String linkUrl;
    private String imgUrl;
    /**
     * Free text carried with the item; it starts null and nothing here parses it.
     */
    private String paramsValue;


    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getParamsValue() {
        return paramsValue;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * The parameter name differs from the field, so the plain assignment needs no this prefix; the
     * flag starts false.
     */
    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public void setParamsValue(String paramsValue) {
        this.paramsValue = paramsValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
