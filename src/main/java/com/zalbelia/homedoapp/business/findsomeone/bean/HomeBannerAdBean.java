/*
 * Response wrapper that extends NewBaseHttpResult and nests three levels: DataBean holds a list of
 * BannerListBean, each banner holds descriptive strings and a list of ItemsBean, and each item
 * carries display text, colors, button styling, link targets, an ordering number and flags.
 * Reaching an item means calling getData, getBannerList and getItems in turn, and any step may
 * return null when that value was never set. No type here validates, sorts or converts anything;
 * each getter returns the stored reference or value as is.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class HomeBannerAdBean extends NewBaseHttpResult {
    /**
     * Null until setData is called; it is the first null check on the path to the banner items.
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
         * Returned by reference with no copy; it may be null or empty, and callers should handle
         * both.
         */
        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }



        /**
         * One banner slot: its identifying strings plus the items it shows.
         */
        public static class BannerListBean {

            /**
             * Here adId is a String, while ItemsBean.adId is an int, so matching an item to its
             * banner needs an explicit conversion.
             */
            private String adId;
            private String channel;
            private String height;
            private String name;
            private String platform;
            private String type;
            private String width;
            /**
             * Kept in the order it was set; nothing here sorts the items by showIndex.
             */
            private List<ItemsBean> items;

            public String getAdId() {
                return adId;
            }

            public String getChannel() {
                return channel;
            }



            /**
             * Returns the live list, so changes made through it affect this banner.
             */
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

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setChannel(String channel) {
                this.channel = channel;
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

            /**
             * One displayable banner entry; every field is independent, and unset ints read 0,
             * booleans false and Strings null.
             */
            public static class ItemsBean {

                private int adId;
                /**
                 * Colors are Strings with no parsing here; a view must convert them and cope with
                 * null or malformed text.
                 */
                private String bgColor;
                /**
                 * Reads 0 when never set; any int is accepted.
                 */
                private int buttonFillet;
                private String buttonFilletColor;
                private String buttonText;
                private String buttonTextColor;
                /**
                 * An int, not a boolean; it reads 0 until set and takes any value.
                 */
                private int close;
                private int id;
                /**
                 * Both boolean flags start false; their getters are named isIsBrowserOpen and
                 * isIsNative, keeping the whole field name after the is prefix.
                 */
                private boolean isBrowserOpen;
                private boolean isNative;
                private String linkStyle;
                /**
                 * The link and picture address fields are plain Strings with no check that they
                 * hold a usable address.
                 */
                private String linkUrl;
                private String mainTitle;
                private String mainTitleColor;
                private String name;
                /**
                 * A String, unlike the boolean isNative and isBrowserOpen flags, so it must be
                 * compared as text.
                 */
                private String needNativeAppLogin;
                private String paramsValue;
                private String picUrl;
                /**
                 * An int with no unit defined here; it reads 0 when never set.
                 */
                private int redEnvelopeAmount;
                /**
                 * Reads 0 by default, so items that never got a value share the same index;
                 * nothing in these classes orders by it.
                 */
                private int showIndex;
                private String subTitle;
                private String subTitleColor;
                private String title;
                private String type;
                private String url;
                /**
                 * Reads 0 when never set; nothing here checks it.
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

                public String getButtonFilletColor() {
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

                public String getNeedNativeAppLogin() {
                    return needNativeAppLogin;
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

                public void setButtonFilletColor(String buttonFilletColor) {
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

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public void setMainTitleColor(String mainTitleColor) {
                    this.mainTitleColor = mainTitleColor;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNeedNativeAppLogin(String needNativeAppLogin) {
                    this.needNativeAppLogin = needNativeAppLogin;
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

}
