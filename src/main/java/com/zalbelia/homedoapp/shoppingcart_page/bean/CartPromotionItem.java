/*
 * Holds a set-meal id and a quantity, both as strings, and renders them as a JSON object for
 * submission.
 */
package com.zalbelia.homedoapp.shoppingcart_page.bean;

/**
 * 套餐采购的一项：套餐id和数量，toString为提交用的json
 */
public class CartPromotionItem {

    private String promotionId;
    private String count;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Values are inserted verbatim: id "12" and count "3" give
        // {"PromotionId":"12","Count":"3"}, and a null field gives "null" in quotes.
        return "{\"PromotionId\":\"" + promotionId + "\",\"Count\":\"" + count + "\"}";
    }
}
