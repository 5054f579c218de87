/*
 * Response model for a category-by-tag request, adding a data object to NewBaseHttpResult whose
 * list holds categories, each with a numeric id, a display name and a selected flag. Callers read
 * getData().getList(). Nothing here initialises either level, so both can be null.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class CategoryByTagResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<Items> list;

        public List<Items> getList() {
            return list;
        }

        public void setList(List<Items> list) {
            this.list = list;
        }
    }

    public static class Items {

        private long categoryId;
        private String name;
        /**
         * Each item's flag is independent, and nothing here keeps only one item selected.
         */
        private boolean selected;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
