/*
 * Extends CommonGoodsData with per-order values for one goods line: a commit text, a date string,
 * an order number, a product id, promotion details and a service type. Getters are grouped before
 * setters, and each accessor only reads or writes its own field.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;

public class GoodsReOrBackItemData extends CommonGoodsData {
    private String commit;
    private String date;
    private String orderNum;
    private String productId;
    /**
     * promotionCount and serviceType are ints that read 0 when unset, while the String fields read
     * null, so 0 here cannot be told apart from a missing value.
     */
    private int promotionCount;
    private String promotionName;
    /**
     * Text rather than a code type, so compare it with equals rather than ==, and handle null
     * first.
     */
    private String promotionType;
    private int serviceType;

    public String getCommit() {
        return commit;
    }

    public String getDate() {
        return date;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getProductId() {
        return productId;
    }

    public int getPromotionCount() {
        return promotionCount;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionCount(int promotionCount) {
        this.promotionCount = promotionCount;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
