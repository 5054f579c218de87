/*
 * Models a sharing response whose DataBean holds shareCode, title, appUrl and image strings. It
 * also defines purchaseShareDetailReqList, a per-product record that takes its values only through
 * its constructor.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ShopCartShareResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Instances cannot change after construction, because every field is assigned once in the
     * constructor and no setter exists.
     */
    public static class purchaseShareDetailReqList {
        private String productId;
        private String productImageUrl;
        private String productName;
        /**
         * groupType and quantity are primitive ints, so they cannot be null. Nothing checks them
         * for range.
         */
        private int groupType;
        private int quantity;

        /**
         * The parameters run productId, productImageUrl, productName, groupType, quantity.
         * Swapping two of the String arguments still compiles and silently mislabels the item.
         */
        public purchaseShareDetailReqList(String productId, String productImageUrl, String productName, int groupType, int quantity) {
            this.productId = productId;
            this.productImageUrl = productImageUrl;
            this.productName = productName;
            this.groupType = groupType;
            this.quantity = quantity;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public int getGroupType() {
            return groupType;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    public static class DataBean {
        private String shareCode;
        private String title;
        private String appUrl;
        private String image;

        public String getShareCode() {
            return shareCode;
        }

        public String getTitle() {
            return title;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getImage() {
            return image;
        }
    }
}
