/*
 * Holds one page of posted items as a plain data holder with getters and setters only, and nothing
 * here computes or checks a value. The outer result wraps a DataBean with three paging numbers and
 * the item list. Each Items entry describes one posting: its id, kind, name, pictures, price,
 * stock, creation time and listing state. Any field never set keeps its Java default, which is 0
 * for numbers and null for the lists and strings, so callers must allow for null at each level.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 货源 / 求购列表（分页）
 */
public class UserReleaseSourceResult extends NewBaseHttpResult {
    /**
     * Null until setData is called, so a read of getData().getItems() needs a null check on both
     * the data and its items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging values are stored exactly as given; this class never checks them against
         * items.size() and never derives a page total from count.
         */
        private int page;
        private int size;
        private int count;
        /**
         * May be null or empty; the list reference is kept as passed, not copied.
         */
        private List<Items> items;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

    /**
     * One posted item; getType and getStatus return the raw ints, so any mapping to labels happens
     * outside this class.
     */
    public static class Items {
        /**
         * A long, so ids beyond the int range are kept intact.
         */
        private long regularId;
        // 1 货源，其余为求购
        private int type;
        private String productName;
        private List<String> productPicList;
        // 1 为面议
        private int allowDisc;
        /**
         * Kept as a double next to allowDisc; nothing here links the two, so a price can be
         * present even when allowDisc is 1.
         */
        private double price;
        private int stockNum;
        private String stockUint;
        /**
         * Kept as the text received and never parsed into a date here.
         */
        private String createTime;
        // 1 发布中，2 已下架
        private int status;
        /**
         * A separate text from status; nothing here keeps the two in step.
         */
        private String statusName;

        public long getRegularId() {
            return regularId;
        }

        public void setRegularId(long regularId) {
            this.regularId = regularId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<String> getProductPicList() {
            return productPicList;
        }

        public void setProductPicList(List<String> productPicList) {
            this.productPicList = productPicList;
        }

        public int getAllowDisc() {
            return allowDisc;
        }

        public void setAllowDisc(int allowDisc) {
            this.allowDisc = allowDisc;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public String getStockUint() {
            return stockUint;
        }

        public void setStockUint(String stockUint) {
            this.stockUint = stockUint;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
