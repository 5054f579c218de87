/*
 * Plain holder for one card-collection entry: six text fields, each set and read on its own, with
 * no checks or conversions.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

/**
 * 卡包搜集
 */

public class CardColloectBean {
    private String subTitle;
    private String buttomText;
    /**
     * Kept as a String, so the caller shows or parses any rate; it starts null like the other
     * fields.
     */
    private String winingRate;
    private String title;
    private String skipUrl;
    /**
     * Text only; nothing here formats or validates the date.
     */
    private String date;

    public String getButtomText() {
        return buttomText;
    }

    public String getDate() {
        return date;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getWiningRate() {
        return winingRate;
    }

    public void setButtomText(String buttomText) {
        this.buttomText = buttomText;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWiningRate(String winingRate) {
        this.winingRate = winingRate;
    }
}
