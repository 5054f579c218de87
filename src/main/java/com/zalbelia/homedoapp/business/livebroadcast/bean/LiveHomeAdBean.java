/*
 * Models an ad response: it extends NewBaseHttpResult and carries a list of DataBean placements,
 * each with size, channel and platform data and its own list of ItemsBean ads. Data flows down two
 * levels, response to placements to items, through plain getters and setters with no checks. Lists
 * stay null until set, ints read 0, booleans read false and strings read null.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Inherits whatever status fields NewBaseHttpResult declares and adds only the placement list.
 */
public class LiveHomeAdBean extends NewBaseHttpResult {

    /**
     * Null when the response carried no list. Reading getData().get(0) then throws
     * NullPointerException, and an empty list throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so placements can be created without a LiveHomeAdBean instance.
     */
    public static class DataBean {

        private String channel;
        /**
         * Width and height are ints, so a ratio computed as height / width truncates. For 300 and
         * 750 it gives 0, while (float) 300 / 750 gives 0.4.
         */
        private int height;
        private String id;
        private String name;
        private String platform;
        private String type;
        private int width;
        /**
         * Each placement owns its own item list, which can be null independently of the outer data
         * list.
         */
        private List<ItemsBean> items;

        public String getChannel() {
            return channel;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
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

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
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
         * Static and nested two levels deep. It can be created on its own as
         * LiveHomeAdBean.DataBean.ItemsBean.
         */
        public static class ItemsBean {

            /**
             * adId and id are two separate ints, and no code here relates them.
             */
            private int adId;
            /**
             * Colors are kept as strings, so turning them into color values needs parsing by the
             * caller.
             */
            private String bgColor;
            private int buttonFillet;
            private String buttonFilletColor;
            private String buttonText;
            private String buttonTextColor;
            private int close;
            private int id;
            /**
             * These flags keep the "is" prefix and their accessors repeat it, as isIsBrowserOpen()
             * and setIsBrowserOpen(). The bean property name therefore matches the field name,
             * unlike isFollow in LiveDetailsBean.
             */
            private boolean isBrowserOpen;
            private boolean isNative;
            private String linkStyle;
            private String linkUrl;
            private String mainTitle;
            private String mainTitleColor;
            private String name;
            private String paramsValue;
            private String picUrl;
            /**
             * A primitive int, so 0 means both "none" and "not set".
             */
            private int redEnvelopeAmount;
            /**
             * The index is only stored here. The list returned by getItems is not sorted by it.
             */
            private int showIndex;
            private String subTitle;
            private String subTitleColor;
            private String title;
            private String type;
            private String url;
            /**
             * An int here but a String in LiveDetailsBean, so lookups across the two need
             * converting one side.
             */
            private int webinarId;

            public int getAdId() {
                return adId;
            }

            public String getBgColor() {
                return bgColor;
            }

            public int getButtonFillet() {
                return buttonFillet;
            }

            /**
             * The return type and the method name sit on separate lines, but this is one ordinary
             * getter.
             */
            public String
            getButtonFilletColor() {
                return buttonFilletColor;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getButtonTextColor() {
                return buttonTextColor;
            }

            public int getClose() {
                return close;
            }

            public int getId() {
                return id;
            }

            public String getLinkStyle() {
                return linkStyle;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public String getMainTitleColor() {
                return mainTitleColor;
            }

            public String getName() {
                return name;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getRedEnvelopeAmount() {
                return redEnvelopeAmount;
            }

            public int getShowIndex() {
                return showIndex;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getSubTitleColor() {
                return subTitleColor;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public int getWebinarId() {
                return webinarId;
            }

            /**
             * The doubled "Is" follows from the field name isBrowserOpen. Renaming the field
             * without renaming the accessors breaks the pairing.
             */
            public boolean isIsBrowserOpen() {
                return isBrowserOpen;
            }

            public boolean isIsNative() {
                return isNative;
            }

            public void setAdId(int adId) {
                this.adId = adId;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setButtonFillet(int buttonFillet) {
                this.buttonFillet = buttonFillet;
            }

            /**
             * Like its getter, this setter declaration is split across two lines.
             */
            public void
            setButtonFilletColor(String buttonFilletColor) {
                this.buttonFilletColor = buttonFilletColor;
            }

            public void setButtonText(String buttonText) {
                this.buttonText = buttonText;
            }

            public void setButtonTextColor(String buttonTextColor) {
                this.buttonTextColor = buttonTextColor;
            }

            public void setClose(int close) {
                this.close = close;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Sets the field whose getter is isIsBrowserOpen(), keeping the property name
             * "isBrowserOpen".
             */
            public void setIsBrowserOpen(boolean isBrowserOpen) {
                this.isBrowserOpen = isBrowserOpen;
            }

            /**
             * Sets the field whose getter is isIsNative(), the same naming pattern as
             * isBrowserOpen.
             */
            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
            }

            public void setLinkStyle(String linkStyle) {
                this.linkStyle = linkStyle;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public void setMainTitleColor(String mainTitleColor) {
                this.mainTitleColor = mainTitleColor;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setRedEnvelopeAmount(int redEnvelopeAmount) {
                this.redEnvelopeAmount = redEnvelopeAmount;
            }

            public void setShowIndex(int showIndex) {
                this.showIndex = showIndex;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setSubTitleColor(String subTitleColor) {
                this.subTitleColor = subTitleColor;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWebinarId(int webinarId) {
                this.webinarId = webinarId;
            }
        }
    }
}
