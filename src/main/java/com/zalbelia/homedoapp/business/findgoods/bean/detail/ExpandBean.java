/*
 * Holds a response whose payload is a DataBean of display values for a goods detail view: link and
 * image strings, two flags, a live-streaming status and a shop record. ExpandBean adds only the
 * data field on top of NewBaseHttpResult. Each nested class is a plain mutable holder: its getters
 * return the stored reference and its setters overwrite it without checks. Nothing is computed
 * here, so any null, zero or false a caller sees is either what was set or the Java default for a
 * field never set.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Adds one payload slot to NewBaseHttpResult; data stays null until setData is called, so callers
 * must check it before calling any DataBean getter.
 */
public class ExpandBean extends NewBaseHttpResult {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Static nested, so it can be created without an ExpandBean instance; its lists and nested
     * beans are held by reference, not copied.
     */
    public static class DataBean {

        private String activityImgUrl;
        /**
         * Its accessors are isIsFavoriteShop and setIsFavoriteShop, so JavaBean introspection sees
         * a property named isFavoriteShop, not favoriteShop; keep both accessor names in step if
         * the field is renamed.
         */
        private boolean isFavoriteShop;
        private LiveStreamingStatusBean liveStreamingStatus;
        /**
         * The three package link fields are independent strings; each may be null when absent, and
         * nothing ties morePackageLink to packageLink or redPackageLink.
         */
        private String morePackageLink;
        private String packageLink;
        private String redPackageLink;
        private ShopInfoBean shopInfo;
        private String smbTradeMark;
        private String titleBackgroundImgUrl;
        private String titleLink;
        private String titleText;
        private boolean whetherBrowse;
        /**
         * Kept next to redPackageLink but independent of it; nothing here keeps the two
         * consistent, and an unset list reads as null, not as an empty list.
         */
        private List<String> redPackageList;
        private String goodsPicShapeBg;

        public String getActivityImgUrl() {
            return activityImgUrl;
        }

        public String getGoodsPicShapeBg() {
            return goodsPicShapeBg;
        }

        public LiveStreamingStatusBean getLiveStreamingStatus() {
            return liveStreamingStatus;
        }

        public String getMorePackageLink() {
            return morePackageLink;
        }

        public String getPackageLink() {
            return packageLink;
        }

        public String getRedPackageLink() {
            return redPackageLink;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this bean's
         * state.
         */
        public List<String> getRedPackageList() {
            return redPackageList;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public String getSmbTradeMark() {
            return smbTradeMark;
        }

        public String getTitleBackgroundImgUrl() {
            return titleBackgroundImgUrl;
        }

        public String getTitleLink() {
            return titleLink;
        }

        public String getTitleText() {
            return titleText;
        }

        public boolean isIsFavoriteShop() {
            return isFavoriteShop;
        }

        /**
         * False both when set false and when never set, so this getter cannot tell a missing value
         * from a negative one.
         */
        public boolean isWhetherBrowse() {
            return whetherBrowse;
        }

        public void setActivityImgUrl(String activityImgUrl) {
            this.activityImgUrl = activityImgUrl;
        }

        public void setIsFavoriteShop(boolean isFavoriteShop) {
            this.isFavoriteShop = isFavoriteShop;
        }

        public void setLiveStreamingStatus(LiveStreamingStatusBean liveStreamingStatus) {
            this.liveStreamingStatus = liveStreamingStatus;
        }

        public void setMorePackageLink(String morePackageLink) {
            this.morePackageLink = morePackageLink;
        }

        public void setPackageLink(String packageLink) {
            this.packageLink = packageLink;
        }

        public void setRedPackageLink(String redPackageLink) {
            this.redPackageLink = redPackageLink;
        }

        public void setRedPackageList(List<String> redPackageList) {
            this.redPackageList = redPackageList;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public void setSmbTradeMark(String smbTradeMark) {
            this.smbTradeMark = smbTradeMark;
        }

        public void setTitleBackgroundImgUrl(String titleBackgroundImgUrl) {
            this.titleBackgroundImgUrl = titleBackgroundImgUrl;
        }

        public void setTitleLink(String titleLink) {
            this.titleLink = titleLink;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public void setWhetherBrowse(boolean whetherBrowse) {
            this.whetherBrowse = whetherBrowse;
        }

        /**
         * Live-streaming state for the view; courseId, skuId and webinarId are plain ints, so an
         * absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        public static class LiveStreamingStatusBean {

            private int courseId;
            private String imageUrl;
            private boolean isShow;
            private String shopLiveSlag;
            private int skuId;
            private String storeLiveSlag;
            private int webinarId;

            public int getCourseId() {
                return courseId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getShopLiveSlag() {
                return shopLiveSlag;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getStoreLiveSlag() {
                return storeLiveSlag;
            }

            public int getWebinarId() {
                return webinarId;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public void setShopLiveSlag(String shopLiveSlag) {
                this.shopLiveSlag = shopLiveSlag;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public void setStoreLiveSlag(String storeLiveSlag) {
                this.storeLiveSlag = storeLiveSlag;
            }

            public void setWebinarId(int webinarId) {
                this.webinarId = webinarId;
            }
        }

        /**
         * Shop record shown with the detail view; shopId is a long, so ids above 2147483647 are
         * held intact here, but a caller casting it to int keeps only the low 32 bits, turning
         * 3000000000 into -1294967296.
         */
        public static class ShopInfoBean {

            private String allItemUrl;
            private String zalbeLiaShopTypeName;
            private String serviceId;
            private long shopId;
            private String shopLogo;
            private String shopName;
            private String shopWapUrl;
            /**
             * star is text, not a number, so any numeric comparison must parse it first, and a
             * non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String star;
            /**
             * Invoice type strings held by reference; null when never set, which differs from an
             * empty list for callers that iterate without a check.
             */
            private List<String> hasInvoiceTypes;

            public String getAllItemUrl() {
                return allItemUrl;
            }

            public List<String> getHasInvoiceTypes() {
                return hasInvoiceTypes;
            }

            public String getZalbeLiaShopTypeName() {
                return zalbeLiaShopTypeName;
            }

            public String getServiceId() {
                return serviceId;
            }

            public long getShopId() {
                return shopId;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopWapUrl() {
                return shopWapUrl;
            }

            public String getStar() {
                return star;
            }

            public void setAllItemUrl(String allItemUrl) {
                this.allItemUrl = allItemUrl;
            }

            public void setHasInvoiceTypes(List<String> hasInvoiceTypes) {
                this.hasInvoiceTypes = hasInvoiceTypes;
            }

            public void setZalbeLiaShopTypeName(String zalbeLiaShopTypeName) {
                this.zalbeLiaShopTypeName = zalbeLiaShopTypeName;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public void setShopId(long shopId) {
                this.shopId = shopId;
            }

            public void setShopLogo(String shopLogo) {
                this.shopLogo = shopLogo;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setShopWapUrl(String shopWapUrl) {
                this.shopWapUrl = shopWapUrl;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
