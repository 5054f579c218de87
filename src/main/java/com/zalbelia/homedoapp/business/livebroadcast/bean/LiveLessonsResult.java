/*
 * Models the course-list result. DataBean carries a banner list and a course list, and each course
 * may carry its own product list. Banner entries use the nested ItemsBean type and courses use
 * ItemsBeanX, so field names and type names do not line up. All nested types are Serializable.
 * Every getter hands back the stored list itself, so edits to a returned list change the bean.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class LiveLessonsResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Holds banner entries despite the ItemsBean type name. It is null when the payload has
         * none.
         */
        private List<DataBean.ItemsBean> bannerList;
        /**
         * The course entries, typed ItemsBeanX. This list is independent of bannerList, so an
         * empty banner list says nothing about courses.
         */
        private List<DataBean.ItemsBeanX> items;

        public List<DataBean.ItemsBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<DataBean.ItemsBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<DataBean.ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<DataBean.ItemsBeanX> items) {
            this.items = items;
        }

        /**
         * One banner entry. It holds picture and link URLs, a title, a type, paramsValue, a link
         * style and a background colour, all Strings, plus the isNative flag.
         */
        public static class ItemsBean implements Serializable {

            /**
             * This is primitive, so it is false when never set.
             */
            private boolean isNative;
            private String picUrl;
            private String linkUrl;
            private String title;
            private String type;
            private String paramsValue;
            private String linkStyle;
            /**
             * The colour is stored as raw text, and nothing here validates its format.
             */
            private String bgColor;

            /**
             * The getter is named isIsNative because the field itself starts with "is". JavaBeans
             * introspection reads this pair as a property called isNative, so renaming either
             * method changes the property name a bean-based tool sees.
             */
            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getLinkStyle() {
                return linkStyle;
            }

            public void setLinkStyle(String linkStyle) {
                this.linkStyle = linkStyle;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }
        }

        /**
         * One course entry. It shares most fields with LiveLessionByCateBean's ItemsBean, but it
         * adds playImgSTN and productList and has no subscribe flag.
         */
        public static class ItemsBeanX implements Serializable {

            /**
             * The course id is a String here but an Integer in LiveIsTrueRoomResult, so matching
             * the two needs a conversion. For example, String.valueOf(42) equals "42".
             */
            private String courseId;
            private String playImgOTO;
            private String lecturerName;
            private String title;
            /**
             * The watch count is stored as text, like the other watch and person counts in these
             * beans.
             */
            private String watchNum;
            private String lecturerImg;
            private String lecturerIntroduce;
            private String status;
            private String startTime;
            private String playImgSTN;
            /**
             * Products tied to this course. It is null when absent, so check it before iterating.
             */
            private List<DataBean.ItemsBeanX.ProductListBean> productList;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getPlayImgOTO() {
                return playImgOTO;
            }

            public void setPlayImgOTO(String playImgOTO) {
                this.playImgOTO = playImgOTO;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getPlayImgSTN() {
                return playImgSTN;
            }

            public void setPlayImgSTN(String playImgSTN) {
                this.playImgSTN = playImgSTN;
            }

            public List<DataBean.ItemsBeanX.ProductListBean> getProductList() {
                return productList;
            }

            public void setProductList(List<DataBean.ItemsBeanX.ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * One product. Its fields match LiveLimitTimeShopBean.ShopData name for name and type
             * for type, so converting between the two is a plain field-by-field copy.
             */
            public static class ProductListBean implements Serializable {

                private String productId;
                private String productName;
                /**
                 * Display text kept beside the numeric price. The two are not linked here, so
                 * updating one leaves the other stale.
                 */
                private String priceText;
                /**
                 * This is a primitive double, 0.0 when unset. Binary floating point cannot hold
                 * most decimal prices exactly; for example, 0.1 + 0.2 gives 0.30000000000000004.
                 * Round sums or use BigDecimal before showing them.
                 */
                private double price;
                private String url;
                /**
                 * This is a boxed Integer that may be null. Compare it with equals, or unbox it
                 * only after a null check.
                 */
                private Integer type;
                private String shopName;
                private String shopUrl;
                private String shopWapUrl;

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

                public String getPriceText() {
                    return priceText;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public Integer getType() {
                    return type;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getShopUrl() {
                    return shopUrl;
                }

                public void setShopUrl(String shopUrl) {
                    this.shopUrl = shopUrl;
                }

                public String getShopWapUrl() {
                    return shopWapUrl;
                }

                public void setShopWapUrl(String shopWapUrl) {
                    this.shopWapUrl = shopWapUrl;
                }
            }
        }
    }
}
