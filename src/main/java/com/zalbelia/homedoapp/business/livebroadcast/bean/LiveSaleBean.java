/*
 * Holds four shop fields, a title, a price, a url and a state flag, read and written through plain
 * accessors. The class is marked deprecated, so javac warns wherever it is still referenced.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

@Deprecated
public class LiveSaleBean {

    private String shopTitle;
    /**
     * The price is text, not a number, so totals or comparisons need parsing first.
     */
    private String shopPrice;
    private String shopUrl;
    /**
     * Defaults to false when never set.
     */
    private boolean shopState;

    public String getShopTitle() {
        return shopTitle;
    }
    public String getShopPrice() {
        return shopPrice;
    }
    public String getShopUrl() {
        return shopUrl;
    }
    public boolean isShopState() {
        return shopState;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }
    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }
    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }
    public void setShopState(boolean shopState) {
        this.shopState = shopState;
    }
}
