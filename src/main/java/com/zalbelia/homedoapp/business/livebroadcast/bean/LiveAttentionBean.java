/*
 * Holds the reply for followed content in three nesting levels. DataBean splits into followed
 * lecturers and related live sessions; each lecturer carries its own live entries, and each
 * related session carries its product quotations. Callers go through getData(), then one of the
 * two DataBean lists, then the nested lists, checking for null at each step, since fields hold
 * only Java defaults until set. Ids and times are longs, prices doubles and counts ints, while
 * links and images are strings; nothing here converts between them.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 关注数据
 */

public class LiveAttentionBean extends NewBaseHttpResult {
    /**
     * Null until setData runs, and getData() returns this same reference, so check it before
     * reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two independent lists; either can be null or empty, and their sizes need not match.
     */
    public static class DataBean {
        /**
         * Each element is one followed lecturer together with that lecturer's live entries.
         */
        private List<LecturerSAttentionsBean> lecturerSAttentions;
        /**
         * Each element is one live session together with its shop details and product quotations.
         */
        private List<LiveRelatedInfosBean> liveRelatedInfos;

        public List<LecturerSAttentionsBean> getLecturerSAttentions() {
            return lecturerSAttentions;
        }

        public List<LiveRelatedInfosBean> getLiveRelatedInfos() {
            return liveRelatedInfos;
        }

        public void setLecturerSAttentions(List<LecturerSAttentionsBean> lecturerSAttentions) {
            this.lecturerSAttentions = lecturerSAttentions;
        }

        public void setLiveRelatedInfos(List<LiveRelatedInfosBean> liveRelatedInfos) {
            this.liveRelatedInfos = liveRelatedInfos;
        }

        /**
         * One followed lecturer: ids, name and image, follower and play counts, and the nested
         * live entries.
         */
        public static class LecturerSAttentionsBean {
            /**
             * courseId : 18
             * playVolume : 615
             * lecturerIntroduce : 讲师介绍
             * numberOfFans : 831
             * liveInfos : [{"title":"直播","courseId":18,"status":2,"linkUrl":"/www/course/dir_18/courseInfo.jhtml","courseIntroduce":"课程介绍","endTime":0,"startTime":0,"playNum":0,"playImgoto":"/userfiles/image/course/course_18_2320.jpg"}]
             * lecturerId : 5
             * lecturerImg : /userfiles/image/course/S2172.jpg
             */

            private long courseId;
            /**
             * lecturerName and shopLiveSlag have no key in the sample block above; like the other
             * strings they start null.
             */
            private String lecturerName;
            private String shopLiveSlag;
            /**
             * A double although the sample shows a whole number, so String.valueOf gives 615.0 for
             * the sample's 615; format it before display.
             */
            private double playVolume;
            private String lecturerIntroduce;
            /**
             * Starts at 0, the same value as a lecturer with no followers, so zero alone does not
             * show whether the count was ever set.
             */
            private int numberOfFans;
            private long lecturerId;
            private String lecturerImg;
            /**
             * Holds the reference passed to setLiveInfos and is null until then; getLiveInfos()
             * hands back that same list.
             */
            private List<LiveInfosBean> liveInfos;

            /**
             * courseId and lecturerId are longs, so the sample's 18 and 5 fit without loss and
             * compare with ==.
             */
            public long getCourseId() {
                return courseId;
            }

            public long getLecturerId() {
                return lecturerId;
            }

            public String getLecturerImg() {
                return lecturerImg;
            }

            public String getLecturerIntroduce() {
                return lecturerIntroduce;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public List<LiveInfosBean> getLiveInfos() {
                return liveInfos;
            }

            public int getNumberOfFans() {
                return numberOfFans;
            }

            public double getPlayVolume() {
                return playVolume;
            }

            public String getShopLiveSlag() {
                return shopLiveSlag;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setLecturerId(long lecturerId) {
                this.lecturerId = lecturerId;
            }

            public void setLecturerImg(String lecturerImg) {
                this.lecturerImg = lecturerImg;
            }

            public void setLecturerIntroduce(String lecturerIntroduce) {
                this.lecturerIntroduce = lecturerIntroduce;
            }

            public void setLecturerName(String lecturerName) {
                this.lecturerName = lecturerName;
            }

            public void setLiveInfos(List<LiveInfosBean> liveInfos) {
                this.liveInfos = liveInfos;
            }

            public void setNumberOfFans(int numberOfFans) {
                this.numberOfFans = numberOfFans;
            }

            public void setPlayVolume(double playVolume) {
                this.playVolume = playVolume;
            }

            public void setShopLiveSlag(String shopLiveSlag) {
                this.shopLiveSlag = shopLiveSlag;
            }

            /**
             * One live entry of a lecturer: title, course link, status code, cover image, play
             * count and start and end times.
             */
            public static class LiveInfosBean {
                /**
                 * title : 直播
                 * courseId : 18
                 * status : 2
                 * linkUrl : /www/course/dir_18/courseInfo.jhtml
                 * courseIntroduce : 课程介绍
                 * endTime : 0
                 * startTime : 0
                 * playNum : 0
                 * playImgoto : /userfiles/image/course/course_18_2320.jpg
                 */

                private String title;
                private long courseId;
                /**
                 * An int code such as the sample's 2; nothing in this class maps it to a meaning.
                 */
                private int status;
                private String linkUrl;
                private String courseIntroduce;
                /**
                 * The sample sends 0 for both times, so a zero here may be a real sent value as
                 * well as the unset default; callers cannot tell the two apart.
                 */
                private long endTime;
                private long startTime;
                private int playNum;
                /**
                 * In the sample this and linkUrl start with a slash, a path without a host, so it
                 * needs a base address before it can be loaded as a full URL.
                 */
                private String playImgoto;

                public long getCourseId() {
                    return courseId;
                }

                public String getCourseIntroduce() {
                    return courseIntroduce;
                }

                public long getEndTime() {
                    return endTime;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public String getPlayImgoto() {
                    return playImgoto;
                }

                public int getPlayNum() {
                    return playNum;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public void setCourseId(long courseId) {
                    this.courseId = courseId;
                }

                public void setCourseIntroduce(String courseIntroduce) {
                    this.courseIntroduce = courseIntroduce;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setPlayImgoto(String playImgoto) {
                    this.playImgoto = playImgoto;
                }

                public void setPlayNum(int playNum) {
                    this.playNum = playNum;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One related live session: schedule, watch count, reservation flag, shop, two product
         * images, two price fields and its quotation list.
         */
        public static class LiveRelatedInfosBean {
            /**
             * status : 1
             * reservation : true
             * goodImg2 : /userfiles/image/product/2017/02/1487656968x190911997.jpg
             * floorPrice : 888.0
             * courseId : 470
             * goodImg1 : /userfiles/image/product/2017/03/1489735485x190911997.jpg
             * totalWatchTimes : 3654
             * linkUrl : /www/course/dir_1/courseInfo.jhtml
             * playImgoto : /userfiles/image/course/course_18_2320.jpg
             * startTime : 1622537106
             * floorPrices : 888.0
             * endTime : 1622537106
             * title : 沃尔沃总裁如何看待智能家居的释用
             */

            private String shopName;
            /**
             * An int code such as the sample's 1, read as is; it starts at 0 until set.
             */
            private int status;
            /**
             * Starts false until setReservation(true) runs; the sample shows true.
             */
            private boolean reservation;
            private String courseIntroduce;
            private String goodImg2;
            /**
             * floorPrice (double) and floorPrices (String) are separate fields with separate
             * setters; the sample gives both 888.0, but setting one never changes the other.
             */
            private double floorPrice;
            private long courseId;
            private String goodImg1;
            /**
             * An int count such as the sample's 3654; it starts at 0, so an unset count reads the
             * same as a session with no views.
             */
            private int totalWatchTimes;
            private String linkUrl;
            private String playImgoto;
            /**
             * startTime and endTime are longs; the sample values here have 10 digits while
             * QuotationInfoRespsBean's sample times have 13, so check which unit each uses before
             * comparing them.
             */
            private long startTime;
            private String floorPrices;
            private String shopLiveSlag;
            private long endTime;
            private String title;
            /**
             * Null until setQuotationInfoResps runs; each element is one product offer shown with
             * the session.
             */
            private List<QuotationInfoRespsBean> quotationInfoResps;

            public long getCourseId() {
                return courseId;
            }

            public String getCourseIntroduce() {
                return courseIntroduce;
            }

            public long getEndTime() {
                return endTime;
            }

            public double getFloorPrice() {
                return floorPrice;
            }

            public String getFloorPrices() {
                return floorPrices;
            }

            public String getGoodImg1() {
                return goodImg1;
            }

            public String getGoodImg2() {
                return goodImg2;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getPlayImgoto() {
                return playImgoto;
            }

            public List<QuotationInfoRespsBean> getQuotationInfoResps() {
                return quotationInfoResps;
            }

            public String getShopLiveSlag() {
                return shopLiveSlag;
            }

            public String getShopName() {
                return shopName;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getTotalWatchTimes() {
                return totalWatchTimes;
            }

            public boolean isReservation() {
                return reservation;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseIntroduce(String courseIntroduce) {
                this.courseIntroduce = courseIntroduce;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setFloorPrice(double floorPrice) {
                this.floorPrice = floorPrice;
            }

            public void setFloorPrices(String floorPrices) {
                this.floorPrices = floorPrices;
            }

            public void setGoodImg1(String goodImg1) {
                this.goodImg1 = goodImg1;
            }

            public void setGoodImg2(String goodImg2) {
                this.goodImg2 = goodImg2;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setPlayImgoto(String playImgoto) {
                this.playImgoto = playImgoto;
            }

            public void setQuotationInfoResps(List<QuotationInfoRespsBean> quotationInfoResps) {
                this.quotationInfoResps = quotationInfoResps;
            }

            public void setReservation(boolean reservation) {
                this.reservation = reservation;
            }

            public void setShopLiveSlag(String shopLiveSlag) {
                this.shopLiveSlag = shopLiveSlag;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotalWatchTimes(int totalWatchTimes) {
                this.totalWatchTimes = totalWatchTimes;
            }

            /**
             * One product offer: ids, name, normal and activity prices, a price label, shelf and
             * event flags, a sort number, a time window and several links.
             */
            public static class QuotationInfoRespsBean {
                /**
                 * price : 288
                 * productId : 39652
                 * isOffShelf : false
                 * endTime : 1492617600000
                 * eventGoods : false
                 * productName : 【预售款】智能拖地扫地一体机
                 * yactivityPrice : 99
                 * promotionId : 10769
                 * sortNumber : 0
                 * originalProductId : 39652
                 * type : 2
                 * url : /www/item/itemstmax/39652.jhtml
                 * startTime : 1489536000000
                 * priceText : 限时秒杀
                 * yprice : 288
                 * shopWapUrl :
                 */

                private double price;
                /**
                 * productId, originalProductId and promotionId are longs; the sample gives
                 * productId and originalProductId the same value 39652, but each is set on its
                 * own.
                 */
                private long productId;
                /**
                 * The field isOffShelf gets the accessor pair isIsOffShelf and setIsOffShelf, so a
                 * search for isOffShelf() finds no getter.
                 */
                private boolean isOffShelf;
                private long endTime;
                private boolean eventGoods;
                private String productName;
                /**
                 * price, yprice and yactivityPrice are doubles (288, 288 and 99 in the sample), so
                 * exact equality checks can fail once the values go through arithmetic.
                 */
                private double yactivityPrice;
                private long promotionId;
                private String shopName;
                /**
                 * Starts at 0, the sample's own value, so if a caller sorts on it an unset entry
                 * ranks the same as one sent with 0.
                 */
                private int sortNumber;
                private long originalProductId;
                /**
                 * An int code such as the sample's 2, returned as is; nothing here interprets it.
                 */
                private int type;
                /**
                 * url, shopUrl, shopWapUrl and spikeDetailPage are separate link strings; the
                 * sample shows shopWapUrl empty, so test for empty as well as null.
                 */
                private String url;
                private long startTime;
                private String shopUrl;
                /**
                 * Display text for the price, kept apart from the numeric price fields; it starts
                 * null.
                 */
                private String priceText;
                private double yprice;
                private String spikeDetailPage;
                private String shopWapUrl;

                /**
                 * startTime and endTime return the raw longs; no check keeps the start before the
                 * end.
                 */
                public long getEndTime() {
                    return endTime;
                }

                public long getOriginalProductId() {
                    return originalProductId;
                }

                public double getPrice() {
                    return price;
                }

                public String getPriceText() {
                    return priceText;
                }

                public long getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public long getPromotionId() {
                    return promotionId;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getShopUrl() {
                    return shopUrl;
                }

                public String getShopWapUrl() {
                    return shopWapUrl;
                }

                public int getSortNumber() {
                    return sortNumber;
                }

                public String getSpikeDetailPage() {
                    return spikeDetailPage;
                }

                public long getStartTime() {
                    return startTime;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public double getYactivityPrice() {
                    return yactivityPrice;
                }

                public double getYprice() {
                    return yprice;
                }

                public boolean isEventGoods() {
                    return eventGoods;
                }

                /**
                 * Returns false until setIsOffShelf(true) runs, the default for a boolean field.
                 */
                public boolean isIsOffShelf() {
                    return isOffShelf;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setEventGoods(boolean eventGoods) {
                    this.eventGoods = eventGoods;
                }

                public void setIsOffShelf(boolean isOffShelf) {
                    this.isOffShelf = isOffShelf;
                }

                public void setOriginalProductId(long originalProductId) {
                    this.originalProductId = originalProductId;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPriceText(String priceText) {
                    this.priceText = priceText;
                }

                public void setProductId(long productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setPromotionId(long promotionId) {
                    this.promotionId = promotionId;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public void setShopUrl(String shopUrl) {
                    this.shopUrl = shopUrl;
                }

                public void setShopWapUrl(String shopWapUrl) {
                    this.shopWapUrl = shopWapUrl;
                }

                public void setSortNumber(int sortNumber) {
                    this.sortNumber = sortNumber;
                }

                public void setSpikeDetailPage(String spikeDetailPage) {
                    this.spikeDetailPage = spikeDetailPage;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setYactivityPrice(double yactivityPrice) {
                    this.yactivityPrice = yactivityPrice;
                }

                public void setYprice(double yprice) {
                    this.yprice = yprice;
                }
            }
        }
    }
}
