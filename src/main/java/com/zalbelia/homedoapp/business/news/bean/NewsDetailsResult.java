/*
 * Holds the parsed payload of a news details response. NewsDetailsResult extends NewBaseHttpResult
 * and adds one DataBean. That DataBean carries text fields, counters, state strings and media
 * links, a nested OriginBean, and a list of BannerListBean groups that wrap HomeData.BannerItem
 * entries. Every type is a plain holder with Java's default no-argument constructor and one getter
 * and one setter per field, so a reflection-based mapper can create each object and fill it field
 * by field. No method checks, converts or defaults anything: unset references stay null and unset
 * ints stay 0.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 功能：新闻详情接口
 */

public class NewsDetailsResult extends NewBaseHttpResult{


    /**
     * Printing a result shows only the data field. DataBean does not override toString, so the
     * text shows its class name followed by @ and a hex hash code rather than its fields, and it
     * reads "NewsDetailsResult{data=null}" when nothing was set.
     */
    @Override
    public String toString() {
        return "NewsDetailsResult{" +
                "data=" +data +
                '}';
    }

    /**
     * This is the single payload and it stays null until setData is called, so readers of getData
     * must handle null before reaching any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be created without an enclosing NewsDetailsResult instance,
     * which lets a mapper build the nested object on its own.
     */
    public static class DataBean {

        private String author;
        private String code;
        /**
         * Counts such as commentNum, liked, disliked, readNum and shareNum are kept as String, and
         * nothing here parses them. Any arithmetic or comparison needs a conversion on the
         * caller's side that copes with null and with non-numeric text.
         */
        private String commentNum;
        private String content;
        private String contentAbstract;
        private String createdBy;
        private String createdName;
        private String createdTime;
        /**
         * dislikedState, favoriteState, likedState and isOpen are plain strings rather than
         * booleans, so what they mean depends entirely on the exact values that callers compare
         * them against.
         */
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
         * Held as the typed OriginBean below, whereas NewsFeedBackDetailsResult stores its origin
         * as an untyped Object.
         */
        private OriginBean origin;
        private String postTime;
        private String readNum;
        private String shareNum;
        private String title;
        private String videoUrl;
        /**
         * Both lists are null, not empty, when never set, so code that iterates them must check
         * first.
         */
        private List<BannerListBean> bannerList;
        private List<String> imgs;

        public String getAuthor() {
            return author;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * entries changes this bean's contents.
         */
        public List<BannerListBean> getBannerList() {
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

        public String getCreatedBy() {
            return createdBy;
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
         * Null when no origin was set, and the OriginBean fields can only be reached through this
         * reference.
         */
        public OriginBean getOrigin() {
            return origin;
        }

        public String getPostTime() {
            return postTime;
        }

        public String getReadNum() {
            return readNum;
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

        /**
         * Stores the given list reference as it is, so later changes made through the caller's
         * reference stay visible here.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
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

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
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

        public void setOrigin(OriginBean origin) {
            this.origin = origin;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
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

        /**
         * OriginBean has the same eight string fields as
         * NewsDraftDetailsResult.DataBean.OriginBean. They are still separate types, so an
         * instance of one cannot be assigned to the other without copying each field.
         */
        public static class OriginBean {

            /**
             * follow is a string too, so the caller has to interpret any follow state read from
             * here; NewsDetailsTopBean, by contrast, keeps its follow flag as a boolean.
             */
            private String follow;
            private String introduction;
            private String originCode;
            private String originIcon;
            private String originId;
            private String originTitle;
            private String originUrl;
            private String originWeb;

            public String getFollow() {
                return follow;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getOriginCode() {
                return originCode;
            }

            public String getOriginIcon() {
                return originIcon;
            }

            public String getOriginId() {
                return originId;
            }

            public String getOriginTitle() {
                return originTitle;
            }

            public String getOriginUrl() {
                return originUrl;
            }

            public String getOriginWeb() {
                return originWeb;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setOriginCode(String originCode) {
                this.originCode = originCode;
            }

            public void setOriginIcon(String originIcon) {
                this.originIcon = originIcon;
            }

            public void setOriginId(String originId) {
                this.originId = originId;
            }

            public void setOriginTitle(String originTitle) {
                this.originTitle = originTitle;
            }

            public void setOriginUrl(String originUrl) {
                this.originUrl = originUrl;
            }

            public void setOriginWeb(String originWeb) {
                this.originWeb = originWeb;
            }
        }

        /**
         * Describes one banner group: two int dimensions, several descriptive strings, and the
         * HomeData.BannerItem entries it holds.
         */
        public static class BannerListBean {

            /**
             * width and height are primitive ints, so an unset value reads as 0 rather than null.
             * Code that divides by them, for example height / width for an aspect ratio, must
             * guard against 0.
             */
            private int width;
            private String type;
            private String name;
            private String channel;
            private String platform;
            private String adId;
            private int height;
            /**
             * Reuses the item type from HomeData instead of declaring its own, so whatever
             * HomeData.BannerItem holds is also what this list holds.
             */
            private List<HomeData.BannerItem> items;

            public String getAdId() {
                return adId;
            }

            public String getChannel() {
                return channel;
            }

            public int getHeight() {
                return height;
            }

            /**
             * Like the other list getters, this hands out the stored reference, or null.
             */
            public List<HomeData.BannerItem> getItems() {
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

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Keeps the caller's list as it is, with no copy and no null-to-empty replacement.
             */
            public void setItems(List<HomeData.BannerItem> items) {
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
        }
    }
}
