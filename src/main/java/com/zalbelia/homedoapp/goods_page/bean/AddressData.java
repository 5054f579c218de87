/*
 * Holds the delivery result for one product in one chosen area: a delivery time text, a freight
 * description and whether the area can be served. AddressPresenter fills it from the delivery
 * response, and GoodsDetailPageView shows the two texts only when they are non-empty.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品在所选地区的配送信息：送达时间、运费说明、该地区是否可配送
 */
public class AddressData implements Serializable {
    private String deliveryTime;
    private String freightInfo;
    private boolean supportArea;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getFreightInfo() {
        return freightInfo;
    }

    public void setFreightInfo(String freightInfo) {
        this.freightInfo = freightInfo;
    }

    public boolean isSupportArea() {
        return supportArea;
    }

    public void setSupportArea(boolean supportArea) {
        this.supportArea = supportArea;
    }
}
