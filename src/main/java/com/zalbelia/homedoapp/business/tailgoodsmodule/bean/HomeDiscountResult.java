/*
 * Holds a list of items (id, title, price text, image and link) on top of whatever
 * NewBaseHttpResult carries. The outer class only wraps the list, and each DateBean is a flat set
 * of fields with getters and setters.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 尾货首页商品（推荐商品 / 特惠商品）
 */
public class HomeDiscountResult extends NewBaseHttpResult {
    /**
     * Null until setData runs, so a caller must check for null as well as for an empty list before
     * iterating.
     */
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    public static class DateBean {
        private long itemId;
        private String title;
        /**
         * price is a String here, unlike the double price in the other item types, so it can be
         * shown as it is but needs parsing before any arithmetic.
         */
        private String price;
        private String defaultImage;
        private String linkUrl;

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
