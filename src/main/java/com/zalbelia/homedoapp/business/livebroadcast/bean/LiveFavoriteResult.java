/*
 * Response wrapper for a list of items, each carrying course, lecturer, timing, status and
 * view-count strings plus a nested product list. Data nests one way: the result's data holds a
 * DataBean, the DataBean holds the items list, and each ItemsBean holds its ProductBean list.
 * Every level is Serializable. Any reference at any level may be null when not set, so readers
 * should check each level before going deeper.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class LiveFavoriteResult extends NewBaseHttpResult {

    /**
     * Top of the chain; null until set, and getData returns the same object, so changes made
     * through it reach this result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned as the same list instance, with no copy, so adding or removing entries changes
         * the stored list.
         */
        private List<DataBean.ItemsBean> items;

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<DataBean.ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {

            /**
             * Course id kept as text, so it can be passed on without numeric conversion.
             */
            private String courseId;
            private String playImgOTO;
            private String lecturerImg;
            private String lecturerName;
            private String lecturerIntroduce;
            /**
             * Start time is plain text with no fixed format here, so formatting it for display is
             * the reader's job.
             */
            private String startTime;
            /**
             * Status is a string here, unlike the int status in LiveInfoResult.DataBean, so
             * comparing the two needs conversion.
             */
            private String status;
            /**
             * Watch count kept as text, so arithmetic needs parsing, which throws
             * NumberFormatException on non-numeric input.
             */
            private String watchNum;
            private String title;
            /**
             * May be null or empty; callers should handle both before showing products.
             */
            private List<DataBean.ItemsBean.ProductBean> productList;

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

            public String getLecturerImg() {
                return lecturerImg;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWatchNum() {
                return watchNum;
            }

            public void setWatchNum(String watchNum) {
                this.watchNum = watchNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DataBean.ItemsBean.ProductBean> getProductList() {
                return productList;
            }

            public void setProductList(List<DataBean.ItemsBean.ProductBean> productList) {
                this.productList = productList;
            }

            /**
             * One product under an item. Price appears both as a double and as preformatted text,
             * and the two can disagree because neither is derived from the other here.
             */
            public static class ProductBean implements Serializable {

                /**
                 * Primitive double, so a missing price reads as 0.0 rather than null; for example
                 * an item with no price gives 0.0 while priceText stays null.
                 */
                private double price;
                private String priceText;
                private String productId;
                private String productName;
                private String url;
                /**
                 * Boxed Integer, so an absent type stays null; unboxing it into an int without a
                 * check throws NullPointerException.
                 */
                private Integer type;
                private String shopName;
                /**
                 * Two separate shop links are kept alongside shopWapUrl, and nothing here chooses
                 * between them.
                 */
                private String shopUrl;
                private String shopWapUrl;

                public double getPrice() {
                    return price;
                }

                /**
                 * Accepts any double, including negative values or NaN, with no validation.
                 */
                public void setPrice(double price) {
                    this.price = price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Returns the boxed value as is, which may be null.
                 */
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
