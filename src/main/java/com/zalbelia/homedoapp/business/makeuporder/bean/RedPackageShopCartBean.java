/*
 * Response body of the red-package cart total call. It inherits the shared result fields from
 * NewBaseHttpResult and adds a data object holding the discount amount, the total amount, a shop
 * cart id and a tip. GetRedPackageCartTotalRequest passes it to its listener.
 */
package com.zalbelia.homedoapp.business.makeuporder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class RedPackageShopCartBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts are kept as strings exactly as received, so callers must parse them before doing any
     * arithmetic. Any field may be null if the response leaves it out.
     */
    public static class DataBean{
        private String discountAmount;
        private String shopCartId;
        private String tip;
        private String totalAmount;

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getShopCartId() {
            return shopCartId;
        }

        public String getTip() {
            return tip;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setShopCartId(String shopCartId) {
            this.shopCartId = shopCartId;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
