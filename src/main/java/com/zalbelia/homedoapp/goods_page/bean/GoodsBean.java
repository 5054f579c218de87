/*
 * Serializable holder for the promotion attached to a product, made of four strings: type, id, tag
 * and name. The setters store values as given with no checks. Each field stays null until it is
 * set and may also be empty, so readers must handle both.
 */
package com.zalbelia.homedoapp.goods_page.bean;

import java.io.Serializable;

/**
 * 商品的促销信息（促销类型、促销id、促销标签、促销名称）
 */
public class GoodsBean implements Serializable {
    private String promotionType;
    private String promotionId;
    private String promotionTag;
    private String promotionName;

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
}
