/*
 * Carries groups of banner entries in data.bannerList, on top of NewBaseHttpResult. Each
 * BannerList has an id, a name and a list of Items. Each Items entry has a title, a picture, a
 * link, a type string, a parameter string and a native flag. Reaching one entry takes three hops,
 * data, bannerList and items, and each can be null.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 尾货 banner
 */
public class TailGoodsBanner extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BannerList> bannerList;

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerList> bannerList) {
            this.bannerList = bannerList;
        }
    }

    public static class BannerList {
        /**
         * adId is a String here, not a number, so compare it with equals rather than ==.
         */
        private String adId;
        private String name;
        private List<Items> items;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }

    public static class Items {
        private String title;
        private String picUrl;
        private String linkUrl;
        /**
         * type and paramsValue are both free strings, and this class fixes no set of values for
         * either.
         */
        private String type;
        private String paramsValue;
        /**
         * The field is named isNative, but its accessors are isNative() and setNative(), so
         * JavaBeans-style property tooling sees a property called native. It defaults to false.
         */
        private boolean isNative;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public boolean isNative() {
            return isNative;
        }

        public void setNative(boolean isNative) {
            this.isNative = isNative;
        }
    }
}
