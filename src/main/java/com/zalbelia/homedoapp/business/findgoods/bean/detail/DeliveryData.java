/*
 * Holds one delivery summary: compensation tag text, an int icon switch, delivery time, freight
 * text and an area-support flag, each behind a plain getter and setter.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

public class DeliveryData {
    private String compensateTextTag;   //竞拍赔付标签
    /**
     * Stored as an int, not a boolean; the setter keeps any value, so which numbers mean hidden is
     * left to whoever reads getIsHideIcon.
     */
    private int isHideIcon;   //是否隐藏赔付标签文本

    private String deliveryTime;
    private String freightInfo;
    // 是否支持配送区域
    private boolean supportArea;
    public String getCompensateTextTag() {
        return compensateTextTag;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public int getIsHideIcon() {
        return isHideIcon;
    }

    public boolean isSupportArea() {
        return supportArea;
    }

    public void setCompensateTextTag(String compensateTextTag) {
        this.compensateTextTag = compensateTextTag;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }

    public void setIsHideIcon(int isHideIcon) {
        this.isHideIcon = isHideIcon;
    }

    public void setSupportArea(boolean supportArea) {
        this.supportArea = supportArea;
    }
}
