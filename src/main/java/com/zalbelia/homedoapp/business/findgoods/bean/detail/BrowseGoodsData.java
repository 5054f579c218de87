package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

/**
 * Mutable Serializable record of a browsed goods item with ids, name, image and price strings.
 * Most fields have both a getter and a setter, but dataType has only a getter and priceMarket only
 * a setter.
 */
public class BrowseGoodsData implements Serializable {
    private String dataType;
    private String goodsId;
    private String goodsImg;
    private String id;
    private String name;
    /**
     * Price is held as a String, so any formatting or parsing is left to callers.
     */
    private String price;
    private String realProductId;
    /**
     * Written through setPriceMarket, but no code in this class reads it back.
     */
    private String priceMarket;

    public String getDataType() {
        return dataType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRealProductId() {
        return realProductId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMarket(String priceMarket) {
        this.priceMarket = priceMarket;
    }

    public void setRealProductId(String realProductId) {
        this.realProductId = realProductId;
    }
}
