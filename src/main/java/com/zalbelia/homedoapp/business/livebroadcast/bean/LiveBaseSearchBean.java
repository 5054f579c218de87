/*
 * Serializable search item that carries display strings, an integer status and a list of
 * LiveLimitTimeShopBean.ShopData items. Every field is read and written through plain accessors
 * with no checks, and unset fields keep Java's defaults of null and 0.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;
import java.util.List;

public class LiveBaseSearchBean implements Serializable {

    /**
     * Identifier kept as text, so lookups must compare strings with equals rather than ==.
     */
    private String id;
    private String title;
    private String imageUrl;
    private String name;
    private String desc;
    /**
     * Stored as text, so any count it holds is not numeric here, and sorting by it would be
     * lexical.
     */
    private String number;
    private String time;
    /**
     * Defaults to 0 when unset; no status values are defined in this class.
     */
    private int status;
    /**
     * Reuses ShopData from LiveLimitTimeShopBean instead of a local type. For this bean to
     * serialize with Java serialization, the list and its ShopData elements must also be
     * Serializable. getShopItems returns the stored list itself, not a copy.
     */
    private List<LiveLimitTimeShopBean.ShopData> shopItems;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LiveLimitTimeShopBean.ShopData> getShopItems() {
        return shopItems;
    }

    public void setShopItems(List<LiveLimitTimeShopBean.ShopData> shopItems) {
        this.shopItems = shopItems;
    }
}
