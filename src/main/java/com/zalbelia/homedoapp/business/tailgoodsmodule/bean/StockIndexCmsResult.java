/*
 * Carries a list of slots in data.list, on top of NewBaseHttpResult. Each ItemList has an int type
 * code, a name and an image link.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 尾货首页运营位
 */
public class StockIndexCmsResult extends NewBaseHttpResult {
    /**
     * The slots sit two levels deep, in data and then data.list, so reaching one needs a null
     * check at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ItemList> list;

        public List<ItemList> getList() {
            return list;
        }

        public void setList(List<ItemList> list) {
            this.list = list;
        }
    }

    /**
     * 一个运营位：type 1 货源，2 求购 等
     */
    public static class ItemList {
        /**
         * The class comment names some codes; any other int, including the default 0, is kept
         * unchanged.
         */
        private int type;
        private String name;
        private String imageUrlTwo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrlTwo() {
            return imageUrlTwo;
        }

        public void setImageUrlTwo(String imageUrlTwo) {
            this.imageUrlTwo = imageUrlTwo;
        }
    }
}
