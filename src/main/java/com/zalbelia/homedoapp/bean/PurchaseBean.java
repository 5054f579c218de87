/*
 * Wraps a single HomeData.BannerItem under data, which may be null.
 */
package com.zalbelia.homedoapp.bean;

public class PurchaseBean {
    private HomeData.BannerItem data;

    public HomeData.BannerItem getData() {
        return data;
    }
}
