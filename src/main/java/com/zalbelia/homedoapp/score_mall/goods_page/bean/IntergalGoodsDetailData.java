/*
 * Holds the fields of one score-mall goods item as a plain Serializable bean, which lets it travel
 * in a Bundle argument to the detail fragment. Every field has a getter and a setter, and nothing
 * is checked or derived. Prices, counts and quantities are kept as Strings, so any arithmetic on
 * them needs parsing by the caller.
 */
package com.zalbelia.homedoapp.score_mall.goods_page.bean;

import java.io.Serializable;

public class IntergalGoodsDetailData implements Serializable {
    /**
     * Goods id; the detail page uses it for pull-to-refresh and for the share link.
     */
    private String intergalGoodId;
    private String intergalName;
    private String intergalPictureUrl;
    /**
     * Nothing here parses these price and count strings, so a malformed value only surfaces where
     * a caller converts it.
     */
    private String intergalMarketPrice;
    private String intergalHebiPrice;
    private String intergalSaleCount;
    private String intergalOrderMinCount;
    private String intergalDetail;
    private String intergalQuantity;
    private String intergalDescription;
    /**
     * A new object starts with intergalPermission false and state 0; the meaning of the state
     * values is not set in this class.
     */
    private boolean intergalPermission;
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIntergalDetail() {
        return intergalDetail;
    }

    public void setIntergalDetail(String intergalDetail) {
        this.intergalDetail = intergalDetail;
    }

    public String getIntergalQuantity() {
        return intergalQuantity;
    }

    public void setIntergalQuantity(String intergalQuantity) {
        this.intergalQuantity = intergalQuantity;
    }

    public String getIntergalDescription() {
        return intergalDescription;
    }

    public void setIntergalDescription(String intergalDescription) {
        this.intergalDescription = intergalDescription;
    }

    public boolean isIntergalPermission() {
        return intergalPermission;
    }

    public void setIntergalPermission(boolean intergalPermission) {
        this.intergalPermission = intergalPermission;
    }

    public String getIntergalGoodId() {
        return intergalGoodId;
    }

    public void setIntergalGoodId(String intergalGoodId) {
        this.intergalGoodId = intergalGoodId;
    }

    public String getIntergalName() {
        return intergalName;
    }

    public void setIntergalName(String intergalName) {
        this.intergalName = intergalName;
    }

    public String getIntergalPictureUrl() {
        return intergalPictureUrl;
    }

    public void setIntergalPictureUrl(String intergalPictureUrl) {
        this.intergalPictureUrl = intergalPictureUrl;
    }

    public String getIntergalMarketPrice() {
        return intergalMarketPrice;
    }

    public void setIntergalMarketPrice(String intergalMarketPrice) {
        this.intergalMarketPrice = intergalMarketPrice;
    }

    public String getIntergalHebiPrice() {
        return intergalHebiPrice;
    }

    public void setIntergalHebiPrice(String intergalHebiPrice) {
        this.intergalHebiPrice = intergalHebiPrice;
    }

    public String getIntergalSaleCount() {
        return intergalSaleCount;
    }

    public void setIntergalSaleCount(String intergalSaleCount) {
        this.intergalSaleCount = intergalSaleCount;
    }

    public String getIntergalOrderMinCount() {
        return intergalOrderMinCount;
    }

    public void setIntergalOrderMinCount(String intergalOrderMinCount) {
        this.intergalOrderMinCount = intergalOrderMinCount;
    }
}
