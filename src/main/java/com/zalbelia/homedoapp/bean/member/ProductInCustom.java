/*
 * Plain data for one product entry: id, name, tag, price, promotion id, attribute text, picture
 * url, a pre-sale flag and a minimum order count. Each field has a getter and a setter and there
 * is no other logic. Unlike most of the beans beside it, it does not implement Serializable.
 */
package com.zalbelia.homedoapp.bean.member;

public class ProductInCustom {

    private String id;
    private String saleCount;
    private String name;
    private String tag;
    /**
     * price and saleCount are Strings, so callers parse them and must handle null, which they hold
     * until set.
     */
    private String price;
    private String promotionId;
    private boolean isPresell;
    private String goodsAttr;
    private String picUrl;
    /**
     * A plain int that reads 0 until setOrderMinCount runs, so a real 0 and a value that was never
     * set look the same.
     */
    private int orderMinCount;

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderMinCount() {
        return orderMinCount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPresell() {
        return isPresell;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderMinCount(int orderMinCount) {
        this.orderMinCount = orderMinCount;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPresell(boolean presell) {
        isPresell = presell;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
