/*
 * Response wrapper for a single item's details. Its DataBean gathers display images and text, the
 * lecturer's id and follow state, a countdown, a status code, a product list, previous and next
 * neighbour links, and sharing and group fields. Several fields have getters only, so within this
 * class they can be read but never written. Unset fields keep Java defaults: null, 0 or false.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 根据课程id获取单个课程信息
 */
public class LiveInfoResult extends NewBaseHttpResult {

    /**
     * Null until set; getData returns the same object, so callers should check it before reading
     * any detail.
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
         * Primitive boolean, so an absent value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean favorite;
        private String playImg;
        private String coverUrl;
        private String commentContent;
        private String headUrl;
        private String userName;
        /**
         * Countdown as a plain int of seconds; for example 90 is one minute thirty seconds, and 0
         * is also what an unset value reads as.
         */
        private int countDownSecond;
        /**
         * View count as text, so numeric work needs parsing first.
         */
        private String watchPlayNum;
        /**
         * Unlike favorite, this boolean is read through getFollowed rather than an is-prefixed
         * getter.
         */
        private boolean followed;
        /**
         * A long, unlike the string ids elsewhere in this result; an unset value reads as 0.
         */
        private long lecturerId;
        /**
         * A string, not a boolean like favorite and followed, so checks on it must compare text.
         */
        private String liked;
        /**
         * Integer status with no values defined here; it is 0 when unset.
         */
        private int status;
        /**
         * Start time as plain text with no enforced format.
         */
        private String startTime;
        /**
         * Id kept as a string and passed on as is, with no format check here.
         */
        private String webinarId;
        /**
         * Has a getter but no setter, so the list cannot be replaced through this class, though
         * the returned list is the stored instance and its contents can still be changed.
         */
        private List<DataBean.ProListBean> proList;
        /**
         * The four previous/next fields have only getters. Each pair gives the background image
         * URL and id of a neighbouring item, and either may be null when absent.
         */
        private String previousBackgroundUrl;
        private String previousCourseId;
        private String nextBackgroundUrl;
        private String nextCourseId;
        /**
         * The sharing fields are separate from title, so each of them may be empty or null on its
         * own.
         */
        private String shareTitle;
        private String title;
        private String sharingIntroduction;
        private String lateTitle;
        /**
         * A single String, so if it holds several pictures, splitting them apart is up to the
         * reader.
         */
        private String sharePictures;
        private String groupDescribe;
        /**
         * QR code image URL kept as a string like the other URL fields, with no validation.
         */
        private String qrCodeImgUrl;

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public String getPlayImg() {
            return playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getCountDownSecond() {
            return countDownSecond;
        }

        public void setCountDownSecond(int countDownSecond) {
            this.countDownSecond = countDownSecond;
        }

        public String getWatchPlayNum() {
            return watchPlayNum;
        }

        public void setWatchPlayNum(String watchPlayNum) {
            this.watchPlayNum = watchPlayNum;
        }

        public boolean getFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public long getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(long lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getWebinarId() {
            return webinarId;
        }

        public void setWebinarId(String webinarId) {
            this.webinarId = webinarId;
        }

        /**
         * Returns the stored list directly, so callers see null when no products were set.
         */
        public List<DataBean.ProListBean> getProList() {
            return proList;
        }

        /**
         * Getter only; nothing in this class writes the neighbour fields, so they stay null unless
         * filled from outside the shown setters.
         */
        public String getPreviousBackgroundUrl() {
            return previousBackgroundUrl;
        }

        public String getPreviousCourseId() {
            return previousCourseId;
        }

        public String getNextBackgroundUrl() {
            return nextBackgroundUrl;
        }

        public String getNextCourseId() {
            return nextCourseId;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSharingIntroduction() {
            return sharingIntroduction;
        }

        public void setSharingIntroduction(String sharingIntroduction) {
            this.sharingIntroduction = sharingIntroduction;
        }

        public String getLateTitle() {
            return lateTitle;
        }

        public void setLateTitle(String lateTitle) {
            this.lateTitle = lateTitle;
        }

        public String getSharePictures() {
            return sharePictures;
        }

        public void setSharePictures(String sharePictures) {
            this.sharePictures = sharePictures;
        }

        public String getGroupDescribe() {
            return groupDescribe;
        }

        public void setGroupDescribe(String groupDescribe) {
            this.groupDescribe = groupDescribe;
        }

        public String getQrCodeImgUrl() {
            return qrCodeImgUrl;
        }

        public void setQrCodeImgUrl(String qrCodeImgUrl) {
            this.qrCodeImgUrl = qrCodeImgUrl;
        }

        /**
         * One product entry. Compared with LiveFavoriteResult's ProductBean, it has no numeric
         * price and adds spikeDetailPage.
         */
        public static class ProListBean implements Serializable {

            private String url;
            private String productName;
            private String priceText;
            private String shopName;
            /**
             * Boxed Integer that may be null, so unboxing it without a check throws
             * NullPointerException.
             */
            private Integer type;
            private String shopWapUrl;
            private String productId;
            /**
             * Page link string with no format checking in this class.
             */
            private String spikeDetailPage;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * Returns the boxed value unchanged, which may be null.
             */
            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getShopWapUrl() {
                return shopWapUrl;
            }

            public void setShopWapUrl(String shopWapUrl) {
                this.shopWapUrl = shopWapUrl;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getSpikeDetailPage() {
                return spikeDetailPage;
            }

            public void setSpikeDetailPage(String spikeDetailPage) {
                this.spikeDetailPage = spikeDetailPage;
            }
        }
    }
}
