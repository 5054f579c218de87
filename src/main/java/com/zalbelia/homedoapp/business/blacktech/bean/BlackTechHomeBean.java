/*
 * Response model for the home page. data holds six independent sections, and any of them may be
 * absent. goldRespList, homeObserverList and blackFanTest are plain lists. bannerList,
 * advertisementBannerList and yanChosenPavilionBannerList are objects that wrap a list, so the
 * access path differs from section to section. The classes hold no logic: unset fields stay null,
 * booleans false and ints 0.
 */
package com.zalbelia.homedoapp.business.blacktech.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class BlackTechHomeBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each section is filled or left null independently, so callers must check every one. For the
     * wrapped sections, both the wrapper object and its inner list can be null.
     */
    public static class DataBean {

        /**
         * An object wrapper, so the banner entries sit one level down at
         * getBannerList().getItems().
         */
        private BannerListBean bannerList;
        /**
         * A direct list with no wrapper, unlike bannerList.
         */
        private List<GoldRespListBean> goldRespList;
        private List<HomeObserverListBean> homeObserverList;
        /**
         * Nested twice: the entries are at
         * getAdvertisementBannerList().getAdvertisementBannerList(), because the outer field and
         * the inner list share the same name.
         */
        private AdvertisementBannerListBean advertisementBannerList;
        /**
         * A direct list of product entries, each carrying its own shop name and link.
         */
        private List<BlackFanTestBean> blackFanTest;
        /**
         * Same shape as bannerList, with entries under getItems(), but typed as ItemsBeanXX rather
         * than ItemsBean. Code written for one banner list cannot take the other without
         * converting.
         */
        private YanChosenPavilionBannerListBean yanChosenPavilionBannerList;

        public BannerListBean getBannerList() {
            return bannerList;
        }

        public void setBannerList(BannerListBean bannerList) {
            this.bannerList = bannerList;
        }

        public List<GoldRespListBean> getGoldRespList() {
            return goldRespList;
        }

        public void setGoldRespList(List<GoldRespListBean> goldRespList) {
            this.goldRespList = goldRespList;
        }

        public List<HomeObserverListBean> getHomeObserverList() {
            return homeObserverList;
        }

        public void setHomeObserverList(List<HomeObserverListBean> homeObserverList) {
            this.homeObserverList = homeObserverList;
        }

        public AdvertisementBannerListBean getAdvertisementBannerList() {
            return advertisementBannerList;
        }

        public void setAdvertisementBannerList(AdvertisementBannerListBean advertisementBannerList) {
            this.advertisementBannerList = advertisementBannerList;
        }

        public List<BlackFanTestBean> getBlackFanTest() {
            return blackFanTest;
        }

        public void setBlackFanTest(List<BlackFanTestBean> blackFanTest) {
            this.blackFanTest = blackFanTest;
        }

        public YanChosenPavilionBannerListBean getYanChosenPavilionBannerList() {
            return yanChosenPavilionBannerList;
        }

        public void setYanChosenPavilionBannerList(YanChosenPavilionBannerListBean yanChosenPavilionBannerList) {
            this.yanChosenPavilionBannerList = yanChosenPavilionBannerList;
        }

        public static class BannerListBean {

            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One banner entry: image url, link url, an isNative flag, a type string and a
             * paramsValue string. The field is named isNative, but its accessors are isIsNative
             * and setIsNative.
             */
            public static class ItemsBean {

                private String picUrl;
                private String linkUrl;
                private boolean isNative;
                private String type;
                private String paramsValue;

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

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean isNative) {
                    this.isNative = isNative;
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
            }
        }

        /**
         * Like a banner entry plus a title, but with no type field. Its accessors also use the
         * isIsNative and setIsNative names.
         */
        public static class GoldRespListBean {

            private String title;
            private String picUrl;
            private String linkUrl;
            private boolean isNative;
            private String paramsValue;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
            }

            public String getParamsValue() {
                return paramsValue;
            }

            public void setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
            }
        }

        /**
         * Only a newsId and a title, both strings.
         */
        public static class HomeObserverListBean {

            private String newsId;
            private String title;

            public String getNewsId() {
                return newsId;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class AdvertisementBannerListBean {

            private List<AdvertisementBannerListItemBean> advertisementBannerList;

            public List<AdvertisementBannerListItemBean> getAdvertisementBannerList() {
                return advertisementBannerList;
            }

            public void setAdvertisementBannerList(List<AdvertisementBannerListItemBean> advertisementBannerList) {
                this.advertisementBannerList = advertisementBannerList;
            }

            /**
             * Same fields as ItemsBean, but here the accessors are isNative and setNative. Code
             * that moves between banner types must use each class's own accessor names.
             */
            public static class AdvertisementBannerListItemBean {

                private String picUrl;
                private String linkUrl;
                private boolean isNative;
                private String type;
                private String paramsValue;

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

                public boolean isNative() {
                    return isNative;
                }

                public void setNative(boolean isNative) {
                    this.isNative = isNative;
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
            }
        }

        /**
         * A product card: id, name, image, price text, product link, an int salesType, shop name
         * and shop link, plus a tag string. Unlike the banner entries it has no isNative flag or
         * paramsValue.
         */
        public static class BlackFanTestBean {

            private String productId;
            private String productName;
            private String productImg;
            /**
             * Price is kept as a String, as in the recommend list's goodsPrice.
             */
            private String productPrice;
            private String productLinkUrl;
            private int salesType;
            private String shopName;
            private String shopLinkUrl;
            private String tag;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getProductLinkUrl() {
                return productLinkUrl;
            }

            public void setProductLinkUrl(String productLinkUrl) {
                this.productLinkUrl = productLinkUrl;
            }

            public int getSalesType() {
                return salesType;
            }

            public void setSalesType(int salesType) {
                this.salesType = salesType;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLinkUrl() {
                return shopLinkUrl;
            }

            public void setShopLinkUrl(String shopLinkUrl) {
                this.shopLinkUrl = shopLinkUrl;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }
        }

        public static class YanChosenPavilionBannerListBean {

            private List<ItemsBeanXX> items;

            public List<ItemsBeanXX> getItems() {
                return items;
            }

            public void setItems(List<ItemsBeanXX> items) {
                this.items = items;
            }

            /**
             * Same fields and accessor names as ItemsBean, yet a separate type, so instances of
             * the two are not interchangeable.
             */
            public static class ItemsBeanXX {

                private String picUrl;
                private String linkUrl;
                private boolean isNative;
                private String type;
                private String paramsValue;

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

                public boolean isIsNative() {
                    return isNative;
                }

                public void setIsNative(boolean isNative) {
                    this.isNative = isNative;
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
            }
        }
    }
}
