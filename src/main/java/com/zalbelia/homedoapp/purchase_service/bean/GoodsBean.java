/*
 * Holds one goods entry for reading only: all four fields are strings, the price included, and the
 * class has getters but no setters.
 */
package com.zalbelia.homedoapp.purchase_service.bean;

/**
 * 商品列表（独立的）中的一个商品
 */
public class GoodsBean {
    private String goodsId;
    private String goodsName;
    private String imageUrl;
    private String price;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }
}
