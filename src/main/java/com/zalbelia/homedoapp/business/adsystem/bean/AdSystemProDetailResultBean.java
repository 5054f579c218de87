/*
 * Serializable holder for one ad product's detail: goods id, plan detail name, platform and
 * channel names, price, time, a day count, picture URL, banner location and two int values,
 * hebiable and saleUnit. Each field is reached only through its getter and setter. No method
 * computes or checks anything, so whatever a setter receives is exactly what the getter returns.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can be written and read back through Java object
 * serialization; every field is a String or an int, so all of them travel with it.
 */
public class AdSystemProDetailResultBean implements Serializable {

    private String goodsId;
    private String advertisingPlanDetailName;
    private String platformName;
    private String channelName;
    /**
     * Price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String price;
    private String time;
    /**
     * days, hebiable and saleUnit read 0 until their setters run, while the String fields read
     * null.
     */
    private int days;
    private String picUrl;
    private String locationBanner;
    private int hebiable;
    private int saleUnit;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAdvertisingPlanDetailName() {
        return advertisingPlanDetailName;
    }

    public void setAdvertisingPlanDetailName(String advertisingPlanDetailName) {
        this.advertisingPlanDetailName = advertisingPlanDetailName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLocationBanner() {
        return locationBanner;
    }

    public void setLocationBanner(String locationBanner) {
        this.locationBanner = locationBanner;
    }

    public int getHebiable() {
        return hebiable;
    }

    public void setHebiable(int hebiable) {
        this.hebiable = hebiable;
    }

    public int getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(int saleUnit) {
        this.saleUnit = saleUnit;
    }
}
