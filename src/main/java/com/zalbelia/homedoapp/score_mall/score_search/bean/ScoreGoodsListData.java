/*
 * Serializable holder for one point-goods list entry, filled through setters and read by the
 * result list. All values, including both prices and the exchanged count, are kept as strings, so
 * they are shown as received, with no number parsing or formatting here.
 */
package com.zalbelia.homedoapp.score_mall.score_search.bean;

import java.io.Serializable;

/**
 * 积分商品列表的一项
 */
public class ScoreGoodsListData implements Serializable {

    private String id;
    private String name;
    private String pictureUrl;
    /** 河币价 */
    private String hebiPrice;
    /** 市场价 */
    private String marketPrice;
    /** 已兑换数量 */
    private String saleCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Shown by ScoreGoodsAdapter with the coin suffix appended; as text it is never compared or
     * summed here.
     */
    public String getHebiPrice() {
        return hebiPrice;
    }

    public void setHebiPrice(String hebiPrice) {
        this.hebiPrice = hebiPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }
}
