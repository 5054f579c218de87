/*
 * Holds one page of news search results. The outer class adds a data field to what
 * NewBaseHttpResult carries, DataBean holds the paging numbers count, pageNum and pageSize
 * together with the list of items, and ItemList describes a single item. ItemList is nested
 * directly in the outer class rather than in DataBean, so code names it
 * NewsSearchListResult.ItemList. Every accessor just reads or writes its field, with no checking
 * or copying.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class NewsSearchListResult extends NewBaseHttpResult {


    /**
     * Null until set; a caller must check it before reading the page fields or the list.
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
         * The int fields default to 0 when never set, so a 0 cannot be told apart from an absent
         * value. Nothing here works out whether more pages follow; that is left to callers.
         */
        private int count;
        private int pageNum;
        private int pageSize;
        /**
         * list is null, not empty, when never set, and getList returns the live reference, so
         * changes made through it alter this page.
         */
        private List<ItemList> list;


        public int getCount() {
            return count;
        }

        public List<ItemList> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ItemList> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }


    public static class ItemList {
        /**
         * Origin details are flat String fields on the item itself (originCode, originIcon,
         * originId, originUrl, originWeb), unlike NewsMoreOpetRationBean, where they sit in a
         * nested origin object. There is no originTitle here, and follow sits alongside them.
         */
        private String commentNum;
        private String createdTime;
        /**
         * disliked and liked are both text, set and read independently; nothing stops them from
         * holding values that contradict each other.
         */
        private String disliked;
        private String follow;
        private String imageUrl;
        /**
         * imgs holds a list of image addresses next to the single imageUrl; neither is derived
         * from the other.
         */
        private List<String> imgs;
        private String introduction;
        private String lastModifiedTime;
        private String liked;
        /**
         * nbid is a primitive long, so an item never set reads as 0 rather than null, and it
         * differs in type from the String nbid of the activity-list beans.
         */
        private long nbid;
        private String originCode;
        private String originIcon;
        private String originId;
        private String originUrl;
        private String originWeb;
        private String postTime;
        /**
         * readNum, commentNum and shareNum are text and need parsing before any arithmetic or
         * numeric sorting.
         */
        private String readNum;
        private String readNumText;
        /**
         * searchType is an int defaulting to 0, and this class never interprets its values.
         */
        private int searchType;
        private String shareNum;
        private String title;
        private String type;
        private String videoUrl;

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getDisliked() {
            return disliked;
        }

        public void setDisliked(String disliked) {
            this.disliked = disliked;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        /**
         * Returns 0 for an item whose nbid was never set, since the field is primitive.
         */
        public long getNbid() {
            return nbid;
        }

        public void setNbid(long nbid) {
            this.nbid = nbid;
        }

        public String getOriginCode() {
            return originCode;
        }

        public void setOriginCode(String originCode) {
            this.originCode = originCode;
        }

        public String getOriginIcon() {
            return originIcon;
        }

        public void setOriginIcon(String originIcon) {
            this.originIcon = originIcon;
        }

        public String getOriginId() {
            return originId;
        }

        public void setOriginId(String originId) {
            this.originId = originId;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public void setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
        }

        public String getOriginWeb() {
            return originWeb;
        }

        public void setOriginWeb(String originWeb) {
            this.originWeb = originWeb;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public String getReadNumText() {
            return readNumText;
        }

        public void setReadNumText(String readNumText) {
            this.readNumText = readNumText;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
