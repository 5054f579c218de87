/*
 * Wraps a list of goods entries, each with an empty flag, a title, a default image and a price.
 * The price is a string, so it needs parsing before any arithmetic.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class ShopGoodsData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean empty;
        private String title;
        private String defaultImage;
        private String price;

        public boolean isEmpty() {
            return empty;
        }

        public String getTitle() {
            return title;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getPrice() {
            return price;
        }
    }
}
