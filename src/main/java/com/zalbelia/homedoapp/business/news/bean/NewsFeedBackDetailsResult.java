/*
 * Holds the parsed payload of a feedback-center details response. The class extends
 * NewBaseHttpResult and adds one DataBean whose fields largely match NewsDetailsResult.DataBean,
 * except that origin and bannerList are untyped. Every field is read and written through a plain
 * getter and setter with no conversion. Java's default no-argument constructor lets a
 * reflection-based mapper build both objects, and values that are never set stay null.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 功能：反馈中心图文消息详情
 */

public class NewsFeedBackDetailsResult extends NewBaseHttpResult {

    /**
     * Null until setData runs, so callers must check it before reading any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The field set differs from NewsDetailsResult.DataBean: this one has readNumText, realreadNum
     * and recommend, and lacks createdBy. Code that reads both kinds of response therefore cannot
     * share one payload type for them.
     */
    public static class DataBean {

        private String author;
        private String code;
        /**
         * Counters and state values are strings here as well, and nothing in this class parses
         * them.
         */
        private String commentNum;
        private String content;
        private String contentAbstract;
        private String createdName;
        private String createdTime;
        private String disliked;
        private String dislikedState;
        private String favoriteState;
        private String imageUrl;
        private String isOpen;
        private String liked;
        private String likedState;
        private String nbid;
        private String ndid;
        /**
         * Typed as Object, so this class offers no named access to origin fields. Whatever object
         * was stored comes back unchanged, and a caller must check its runtime type before
         * casting.
         */
        private Object origin;
        private String postTime;
        private String readNum;
        /**
         * readNumText is stored next to readNum with no link between them, and each holds exactly
         * what was set.
         */
        private String readNumText;
        private String realreadNum;
        /**
         * recommend is text that this class does not interpret.
         */
        private String recommend;
        private String shareNum;
        private String title;
        private String videoUrl;
        /**
         * A wildcard list: its elements can only be read as Object, and the setter accepts a list
         * of any element type.
         */
        private List<?> bannerList;
        private List<String> imgs;

        public String getAuthor() {
            return author;
        }

        /**
         * Returns the stored reference. Through List<?>, a caller can read elements but cannot add
         * anything except null without casting the list.
         */
        public List<?> getBannerList() {
            return bannerList;
        }

        public String getCode() {
            return code;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getContentAbstract() {
            return contentAbstract;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDisliked() {
            return disliked;
        }

        public String getDislikedState() {
            return dislikedState;
        }

        public String getFavoriteState() {
            return favoriteState;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Returns the stored reference or null, not a copy.
         */
        public List<String> getImgs() {
            return imgs;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getLiked() {
            return liked;
        }

        public String getLikedState() {
            return likedState;
        }

        public String getNbid() {
            return nbid;
        }

        public String getNdid() {
            return ndid;
        }

        /**
         * Returns the same Object that setOrigin stored, or null.
         */
        public Object getOrigin() {
            return origin;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getReadNumText() {
            return readNumText;
        }

        public String getRealreadNum() {
            return realreadNum;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }


        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBannerList(List<?> bannerList) {
            this.bannerList = bannerList;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentAbstract(String contentAbstract) {
            this.contentAbstract = contentAbstract;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setDisliked(String disliked) {
            this.disliked = disliked;
        }

        public void setDislikedState(String dislikedState) {
            this.dislikedState = dislikedState;
        }

        public void setFavoriteState(String favoriteState) {
            this.favoriteState = favoriteState;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public void setLikedState(String likedState) {
            this.likedState = likedState;
        }

        public void setNbid(String nbid) {
            this.nbid = nbid;
        }

        public void setNdid(String ndid) {
            this.ndid = ndid;
        }

        /**
         * Accepts any object, so nothing here ties origin to a particular shape.
         */
        public void setOrigin(Object origin) {
            this.origin = origin;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public void setReadNumText(String readNumText) {
            this.readNumText = readNumText;
        }

        public void setRealreadNum(String realreadNum) {
            this.realreadNum = realreadNum;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


    }
}
