/*
 * Holds a layered response payload: the outer object carries one DataBean, which groups two single
 * link-and-image entries, several lists of link-and-image entries, and two lists of session
 * records that each nest their own product list. Apart from one image getter in
 * RestrictionRespListBean, every member only stores or returns a field, so nothing here validates,
 * copies, orders or fills values. Whatever code populates the object decides what is present.
 * Unset references stay null, unset booleans false and unset doubles 0.0, so readers must check
 * each list and nested object before they use it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import android.text.TextUtils;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * Only the data field is added on top of the superclass; no superclass member is read or
 * overridden here.
 */
public class LiveMainResult extends NewBaseHttpResult{

    /**
     * Null until setData is called, so getData can return null and callers must check it before
     * reaching any nested list or entry.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups every section of the payload. Each field is an independent reference with its own
     * getter and setter, and none is derived from another, so setting one section never changes or
     * clears the rest.
     */
    public static class DataBean {

        /**
         * A single entry rather than a list, and null when never set. It has the same five fields
         * as the banner entry types but is a separate class, so a value of one type cannot be
         * assigned to another type's field.
         */
        private AnchorLeftBean anchorLeft;
        private AnchorRightBean anchorRight;
        private List<BannerInBean> bannerIn;
        private List<BannerLowerBean> bannerLower;
        /**
         * Uses HomeBannerListBean as its element type, so this list and homeBannerList accept the
         * same kind of entry and one instance can be placed in both; code reading either list sees
         * the same fields.
         */
        private List<HomeBannerListBean> codePicture;
        /**
         * Holds EverybodyWatchingBean entries, whose getPlayImgOTO returns the raw field.
         * restrictionRespList holds RestrictionRespListBean entries, whose getter falls back to
         * the STN image, so the two lists can report different images for the same stored values.
         */
        private List<EverybodyWatchingBean> everybodyWatching;
        private List<HomeBannerListBean> homeBannerList;
        private List<RestrictionRespListBean> restrictionRespList;
        private List<SelectedBannerListBean> selectedBannerList;

        public AnchorLeftBean getAnchorLeft() {
            return anchorLeft;
        }

        public AnchorRightBean getAnchorRight() {
            return anchorRight;
        }

        /**
         * Returns the stored reference itself, so changes made through the returned list reach
         * this object; the same holds for every list getter in DataBean.
         */
        public List<BannerInBean> getBannerIn() {
            return bannerIn;
        }

        public List<BannerLowerBean> getBannerLower() {
            return bannerLower;
        }

        public List<HomeBannerListBean> getCodePicture() {
            return codePicture;
        }

        public List<EverybodyWatchingBean> getEverybodyWatching() {
            return everybodyWatching;
        }

        public List<HomeBannerListBean> getHomeBannerList() {
            return homeBannerList;
        }

        public List<RestrictionRespListBean> getRestrictionRespList() {
            return restrictionRespList;
        }

        public List<SelectedBannerListBean> getSelectedBannerList() {
            return selectedBannerList;
        }

        public void setAnchorLeft(AnchorLeftBean anchorLeft) {
            this.anchorLeft = anchorLeft;
        }

        public void setAnchorRight(AnchorRightBean anchorRight) {
            this.anchorRight = anchorRight;
        }

        /**
         * Stores the caller's list as given; a null argument is accepted and later returned
         * unchanged by the getter, and the same holds for every list setter in DataBean.
         */
        public void setBannerIn(List<BannerInBean> bannerIn) {
            this.bannerIn = bannerIn;
        }

        public void setBannerLower(List<BannerLowerBean> bannerLower) {
            this.bannerLower = bannerLower;
        }

        public void setCodePicture(List<HomeBannerListBean> codePicture) {
            this.codePicture = codePicture;
        }

        public void setEverybodyWatching(List<EverybodyWatchingBean> everybodyWatching) {
            this.everybodyWatching = everybodyWatching;
        }

        public void setHomeBannerList(List<HomeBannerListBean> homeBannerList) {
            this.homeBannerList = homeBannerList;
        }

        public void setRestrictionRespList(List<RestrictionRespListBean> restrictionRespList) {
            this.restrictionRespList = restrictionRespList;
        }

        public void setSelectedBannerList(List<SelectedBannerListBean> selectedBannerList) {
            this.selectedBannerList = selectedBannerList;
        }

        /**
         * Five independent fields with no logic. isNative is false until setIsNative is called, so
         * an entry built without it reads as not native.
         */
        public static class AnchorLeftBean {
            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            /**
             * The boolean getter is named isIsNative and pairs with setIsNative; both use the same
             * field, which is false until set.
             */
            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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

        }

        /**
         * Same five-field shape and defaults as AnchorLeftBean, but the two classes share no
         * supertype, so code handling both must treat them as separate types.
         */
        public static class AnchorRightBean {
            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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

        }

        /**
         * Same five fields as the anchor types; entries in bannerIn are of this class only, so
         * entries from the other banner lists cannot be mixed into it.
         */
        public static class BannerInBean {

            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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
        }

        /**
         * Same five fields and defaults as BannerInBean, kept as a distinct class; code that
         * handles both banner lists needs to handle each type.
         */
        public static class BannerLowerBean {

            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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
        }

        /**
         * One session entry with lecturer details, image fields, timing text and a nested product
         * list. Every field is a reference, so any of them can be null. watchNum and startTime are
         * stored as strings, so any counting or date handling must parse them first.
         */
        public static class EverybodyWatchingBean {

            private String webinarId;
            private String courseType;
            private String title;
            private String status;
            private String watchNum;
            private String lecturerName;
            private String lecturerIntroduce;
            private String lecturerImg;
            /**
             * Typed as Object, so readers receive whatever value was stored and must check its
             * runtime type before casting it.
             */
            private Object playType;
            private String playImgOTO;
            private String playImgSTN;
            private String startTime;
            private String courseId;
            private String activityImgUrl;
            /**
             * Holds ProductListBean entries; RestrictionRespListBean uses ProductListBeanX, which
             * has the same fields but is a separate class.
             */
            private List<ProductListBean> productList;

            public String getWebinarId() {
                return webinarId;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public Object getPlayType() {
                return playType;
            }

            /**
             * Returns the stored OTO value with no fallback. An unset value gives null here even
             * when playImgSTN is set, unlike the getter of the same name in
             * RestrictionRespListBean.
             */
            public String getPlayImgOTO() {
                return playImgOTO;
            }

            public String getPlayImgSTN() {
                return playImgSTN;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getActivityImgUrl() {
                return activityImgUrl;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setWebinarId(String webinarId) {
                this.webinarId = webinarId;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public void setPlayType(Object playType) {
                this.playType = playType;
            }

            public void setPlayImgOTO(String playImgOTO) {
                this.playImgOTO = playImgOTO;
            }

            public void setPlayImgSTN(String playImgSTN) {
                this.playImgSTN = playImgSTN;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setActivityImgUrl(String activityImgUrl) {
                this.activityImgUrl = activityImgUrl;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * One product with a numeric price and a separate display text. The two are stored
             * independently, so nothing keeps priceText in step with price.
             */
            public static class ProductListBean {

                private String productId;
                private String productName;
                /**
                 * Boxed Integer, so an unset type is null and unboxing it into an int throws
                 * NullPointerException. price is a primitive double and reads 0.0 when unset,
                 * which cannot be told apart from a real zero price.
                 */
                private Integer type;
                private double price;
                private String priceText;
                private String url;
                private String shopName;
                private String shopUrl;
                /**
                 * Typed as Object, so ordering by it needs a type check and conversion; nothing in
                 * this class compares or sorts products.
                 */
                private Object sortNumber;
                private String shopWapUrl;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public Integer getType() {
                    return type;
                }

                public double getPrice() {
                    return price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public String getUrl() {
                    return url;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopUrl() {
                    return shopUrl;
                }

                public Object getSortNumber() {
                    return sortNumber;
                }

                public String getShopWapUrl() {
                    return shopWapUrl;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public void setShopUrl(String shopUrl) {
                    this.shopUrl = shopUrl;
                }

                public void setSortNumber(Object sortNumber) {
                    this.sortNumber = sortNumber;
                }

                public void setShopWapUrl(String shopWapUrl) {
                    this.shopWapUrl = shopWapUrl;
                }
            }
        }

        /**
         * Element type of both codePicture and homeBannerList. It has the same five fields and
         * defaults as the anchor and other banner types, but no shared supertype.
         */
        public static class HomeBannerListBean {

            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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

        }

        /**
         * Same fields as EverybodyWatchingBean, but with its own product element type and a
         * getPlayImgOTO that substitutes the STN image. It is the only class in this document
         * whose getter does more than return a field.
         */
        public static class RestrictionRespListBean {

            private String webinarId;
            private String courseType;
            private String title;
            private String status;
            private String watchNum;
            private String lecturerName;
            private String lecturerIntroduce;
            private String lecturerImg;
            private Object playType;
            private String playImgOTO;
            private String playImgSTN;
            private String startTime;
            private String courseId;
            private String activityImgUrl;
            private List<ProductListBeanX> productList;

            public String getWebinarId() {
                return webinarId;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public Object getPlayType() {
                return playType;
            }

            // Falls back to the STN image when no OTO image is set
            public String getPlayImgOTO() {
                // TextUtils.isEmpty is true for null and for a zero-length value, so either case
                // returns playImgSTN, which may itself be null. For example, OTO null with STN
                // "b.png" returns "b.png", while an OTO of a single space is not empty and is
                // returned as is.
                if(TextUtils.isEmpty(playImgOTO)){
                    return playImgSTN;
                }
                return playImgOTO;
            }

            /**
             * Returns the raw STN value. Because getPlayImgOTO applies the fallback, a caller can
             * only tell whether its result came from the STN field by comparing it with this
             * value.
             */
            public String getPlayImgSTN() {
                return playImgSTN;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getActivityImgUrl() {
                return activityImgUrl;
            }

            public List<ProductListBeanX> getProductList() {
                return productList;
            }

            public void setWebinarId(String webinarId) {
                this.webinarId = webinarId;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public void setPlayType(Object playType) {
                this.playType = playType;
            }

            /**
             * Stores the value unchanged; the fallback happens only on read, so while OTO is
             * empty, a later setPlayImgSTN still changes what getPlayImgOTO returns.
             */
            public void setPlayImgOTO(String playImgOTO) {
                this.playImgOTO = playImgOTO;
            }

            public void setPlayImgSTN(String playImgSTN) {
                this.playImgSTN = playImgSTN;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setActivityImgUrl(String activityImgUrl) {
                this.activityImgUrl = activityImgUrl;
            }

            public void setProductList(List<ProductListBeanX> productList) {
                this.productList = productList;
            }

            /**
             * Same fields as ProductListBean, including the boxed type and the Object sortNumber,
             * with the same null and 0.0 defaults. The two classes share no supertype, so code for
             * both product lists needs separate handling or conversion.
             */
            public static class ProductListBeanX {

                private String productId;
                private String productName;
                private Integer type;
                private double price;
                private String priceText;
                private String url;
                private String shopName;
                private String shopUrl;
                private Object sortNumber;
                private String shopWapUrl;

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public Integer getType() {
                    return type;
                }

                public double getPrice() {
                    return price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public String getUrl() {
                    return url;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopUrl() {
                    return shopUrl;
                }

                public Object getSortNumber() {
                    return sortNumber;
                }

                public String getShopWapUrl() {
                    return shopWapUrl;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setType(Integer type) {
                    this.type = type;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public void setShopUrl(String shopUrl) {
                    this.shopUrl = shopUrl;
                }

                public void setSortNumber(Object sortNumber) {
                    this.sortNumber = sortNumber;
                }

                public void setShopWapUrl(String shopWapUrl) {
                    this.shopWapUrl = shopWapUrl;
                }
            }
        }

        /**
         * Same five fields and defaults as the other banner types. The false default of isNative
         * and the null defaults of the strings apply here too.
         */
        public static class SelectedBannerListBean {

            private String linkUrl;
            private String paramsValue;
            private String picUrl;
            private String title;
            private boolean isNative;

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

            public boolean isIsNative() {
                return isNative;
            }

            public void setIsNative(boolean isNative) {
                this.isNative = isNative;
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
        }
    }
}
