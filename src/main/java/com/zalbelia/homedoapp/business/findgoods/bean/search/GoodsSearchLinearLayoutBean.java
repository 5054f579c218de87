/*
 * Groups one top entry (image icon, star level, store name and store type name) with a list of
 * bottom entries. Both are plain references set and read through accessors, with no derived
 * values.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.util.List;

public class GoodsSearchLinearLayoutBean {

    /**
     * Stored by reference with no copy, and null until it is set.
     */
    private List<GoodsSearchLinearLayoutBottomBean> bottomBeanList;
    private SearchTopBean topBean;

    public List<GoodsSearchLinearLayoutBottomBean> getBottomBeanList() {
        return bottomBeanList;
    }

    public SearchTopBean getTopBean() {
        return topBean;
    }

    public void setBottomBeanList(List<GoodsSearchLinearLayoutBottomBean> bottomBeanList) {
        this.bottomBeanList = bottomBeanList;
    }

    public void setTopBean(SearchTopBean topBean) {
        this.topBean = topBean;
    }

    public static class SearchTopBean {
        private String imageIcon;
        /**
         * starLevel has no range check and stays 0 until it is set.
         */
        private int starLevel;
        private String storeName;
        private String storeTypeName;


        public String getImageIcon() {
            return imageIcon;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTypeName() {
            return storeTypeName;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreTypeName(String storeTypeName) {
            this.storeTypeName = storeTypeName;
        }
    }


}
