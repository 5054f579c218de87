/*
 * Lists goods from further activities. data is a list of DataBean directly rather than a wrapper;
 * each entry has a name, a price and a minimum buy count as strings, plus a numeric product id.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;
import java.util.List;

public class MoreActivityGoodsResult implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String minBuyCount;
        private String name;
        private String price;
        /**
         * productId is a long while minBuyCount and price stay strings; an absent id reads as 0.
         */
        private long productId;

        public String getMinBuyCount() {
            return minBuyCount;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public long getProductId() {
            return productId;
        }
    }
}
