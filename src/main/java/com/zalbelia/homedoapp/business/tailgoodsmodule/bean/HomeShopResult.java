/*
 * Carries a list of shop entries in data, on top of NewBaseHttpResult. Each DateBean holds a
 * shop's id, name, logo, type text, link and level, read and written only through plain getters
 * and setters.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 尾货首页推荐店铺
 */
public class HomeShopResult extends NewBaseHttpResult {
    /**
     * Null until setData runs; getData hands back this same list, so changes a caller makes to it
     * change the result object too.
     */
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    public static class DateBean {
        private long shopId;
        private String shopName;
        private String shopLogo;
        private String shopType;
        private String shopUrl;
        // 店铺星级
        private int level;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        /**
         * level is a primitive int, so an entry whose level was never set reads as 0, the same as
         * an explicit 0.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
