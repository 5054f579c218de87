/*
 * Models a three-level grouping. A GroupHuoPin holds a list of HuoPinChild, each HuoPinChild holds
 * a list of HuoPinList entries, and each HuoPinList is one card with a title, description, price,
 * tips, main picture, link URL and style, background colour and a list of small picture URLs.
 * Every level is a plain holder with accessors, and lists are stored and returned by reference.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class GroupHuoPin {

    private List<HuoPinChild> huoPinChildren;

    public List<HuoPinChild> getHuoPinChildren() {
        return huoPinChildren;
    }

    public void setHuoPinChildren(List<HuoPinChild> huoPinChildren) {
        this.huoPinChildren = huoPinChildren;
    }

    private static class HuoPinChild {
        /**
         * The field has default access, so classes in this package can reach it without going
         * through the accessors.
         */
        List<HuoPinList> huoPinLists;

        public List<HuoPinList> getHuoPinLists() {
            return huoPinLists;
        }

        public void setHuoPinLists(List<HuoPinList> huoPinLists) {
            this.huoPinLists = huoPinLists;
        }
    }

    public static class HuoPinList {
        private String title;
        private String desc;
        /**
         * price is a String kept exactly as received, and no numeric parsing happens here.
         */
        private String price;
        private String tips;
        private String picUrl;
        private String linkUrl;
        private String linkStyle;
        private String bgColor;
        /**
         * Holds any number of extra picture URLs alongside the single picUrl, and is null until
         * set.
         */
        private List<String> smallPicUrl;

        public String getBgColor() {
            return bgColor;
        }

        public String getDesc() {
            return desc;
        }

        public String getLinkStyle() {
            return linkStyle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getSmallPicUrl() {
            return smallPicUrl;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLinkStyle(String linkStyle) {
            this.linkStyle = linkStyle;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSmallPicUrl(List<String> smallPicUrl) {
            this.smallPicUrl = smallPicUrl;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
