package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class MoreActivityGoodsResult implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String minBuyCount;
        private String name;
        private String price;
        private String productId;

        public String getMinBuyCount() {
            return minBuyCount;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }
    }
}
