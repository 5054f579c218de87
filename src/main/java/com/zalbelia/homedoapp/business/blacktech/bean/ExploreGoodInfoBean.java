/*
 * Holds one goods entry returned inside an HTTP result: the response wrapper inherited from
 * NewBaseHttpResult carries a single nested DataBean with link, picture, price, id, title and
 * sales-type values, each exposed through a plain getter and setter pair.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ExploreGoodInfoBean extends NewBaseHttpResult {

    /**
     * Left null unless a value is assigned, so callers of getData need a null check before reading
     * any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String linkUrl;
        /**
         * pid and skuId are primitive longs, so an absent value reads as 0 rather than null.
         */
        private long pid;
        private String picUrl;
        /**
         * Price is kept as text, so no numeric parsing, rounding or formatting happens here;
         * whatever string is stored is returned unchanged.
         */
        private String price;
        private long skuId;
        private String title;
        private String salesType;

        public String getLinkUrl() {
            return linkUrl;
        }

        public long getPid() {
            return pid;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getSalesType() {
            return salesType;
        }
        public long getSkuId() {
            return skuId;
        }

        public String getTitle() {
            return title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPid(long pid) {
            this.pid = pid;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSalesType(String salesType) {
            this.salesType = salesType;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
