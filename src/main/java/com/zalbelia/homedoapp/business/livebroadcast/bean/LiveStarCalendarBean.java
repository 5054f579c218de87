/*
 * Plain data holder for one calendar entry, with a picture URL, title, link URL, parameter value
 * and a flag telling whether the entry is native. It only stores and returns values; nothing is
 * checked or derived.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

public class LiveStarCalendarBean {

    public boolean isNative() {
        return isNative;
    }

    /**
     * The flag's accessors follow the isX/setX pattern, so bean-style tools see a boolean property
     * named native, not isNative.
     */
    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    private boolean isNative;
    private String picUrl;
    private String title;
    private String paramsValue;
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getParamsValue() {
        return paramsValue;
    }

    public void setParamsValue(String paramsValue) {
        this.paramsValue = paramsValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
