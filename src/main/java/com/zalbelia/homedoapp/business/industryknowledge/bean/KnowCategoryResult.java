/*
 * Response model for a paged category list. DataBean holds the page numbers and a typed list of
 * ItemList entries, and each entry pairs a category name and id with an image URL.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class KnowCategoryResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One category in the list. Its id is what other requests, such as the KnowHomeHolder
     * categoryId, can carry.
     */
    public static class ItemList implements Serializable {

        private String categoryName;
        /**
         * A long that stays at 0 if never set, so 0 cannot be told apart from a missing id.
         */
        private long categoryId;
        private String squareImgurl;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getSquareImgurl() {
            return squareImgurl;
        }

        public void setSquareImgurl(String squareImgurl) {
            this.squareImgurl = squareImgurl;
        }
    }

    /**
     * Paging wrapper for the items. page, size and count default to 0 when never set, and count is
     * not computed from items.size().
     */
    public static class DataBean implements Serializable {

        /**
         * Typed list, so no cast is needed, but it is null until it is set.
         */
        private List<ItemList> items;
        private int page;
        private int size;
        private int count;

        public List<ItemList> getItems() {
            return items;
        }

        public void setItems(List<ItemList> items) {
            this.items = items;
        }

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
    }
}
