/*
 * Item model for a bill list entry: an id, three image strings (billIcon, billImage, clickImg),
 * two integer images (localIcon, localImage), a checked flag and a local flag. The setters store
 * values without checks.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * 帖子添加模块model
 */

public class LiveBillAdapterBean {
    /**
     * Both flags start false, so a new item is unchecked and not local until its setters run.
     */
    private boolean isCheck;
    private String billId;
    /**
     * localIcon and localImage are separate ints that both start at 0; setting one leaves the
     * other unchanged.
     */
    private int localIcon;
    private String clickImg;
    private String billImage;
    private boolean isLocal;

    public int getLocalImage() {
        return localImage;
    }

    /**
     * Declared below its getter, and billIcon sits further down; Java field order does not affect
     * access, so these are ordinary fields.
     */
    private int localImage;

    public void setLocalImage(int localImage) {
        this.localImage = localImage;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    private String billIcon;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillIcon() {
        return billIcon;
    }

    public void setBillIcon(String billIcon) {
        this.billIcon = billIcon;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public String getClickImg() {
        return clickImg;
    }

    public void setClickImg(String clickImg) {
        this.clickImg = clickImg;
    }
}
