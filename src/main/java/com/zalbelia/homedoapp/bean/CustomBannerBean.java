/*
 * Response model for a set of custom banner ad slots. It extends NewBaseHttpResult and holds a
 * list of DataBean slots, each giving a platform, channel, name, ad id, type, width and height,
 * plus a list of ItemsBean entries. Each ItemsBean is one banner within the slot, with a picture,
 * title, background colour, link URL and style, a type, a raw paramsValue string, and flags for
 * native handling and browser opening. All classes are plain field holders with accessors and no
 * logic, so absent values read as null, zero or false.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class CustomBannerBean extends NewBaseHttpResult {

    /**
     * Null until set; a slot list of any length, including an empty one, is stored exactly as
     * given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String platform;
        /**
         * width and height are plain ints with no unit fixed here, and a missing value reads 0.
         */
        private int width;
        private String channel;
        private String name;
        private int height;
        private String adId;
        private String type;
        /**
         * The list reference is stored and returned as is, so changes made through getItems affect
         * this slot directly.
         */
        private List<ItemsBean> items;

        public String getAdId() {
            return adId;
        }

        public String getChannel() {
            return channel;
        }

        public int getHeight() {
            return height;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public String getPlatform() {
            return platform;
        }

        public String getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * paramsValue is kept as an unparsed string, and nothing in this class reads or validates
         * it.
         */
        public static class ItemsBean {

            private String bgColor;
            private String picUrl;
            private String title;
            private String type;
            private String linkUrl;
            private String linkStyle;
            private boolean isNative;
            private String paramsValue;
            private boolean isBrowserOpen;

            public String getBgColor() {
                return bgColor;
            }

            public String getLinkStyle() {
                return linkStyle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * The getter and setter names carry a doubled Is because the fields themselves start
             * with is, so callers must use these exact names.
             */
            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setIsBrowserOpen(boolean isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
            }

            public void setLinkStyle(String linkStyle) {
                this.linkStyle = linkStyle;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
