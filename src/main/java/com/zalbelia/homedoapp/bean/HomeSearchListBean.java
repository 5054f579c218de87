/*
 * Models a paged search result: the outer object extends NewBaseHttpResult and carries one
 * DataBean, which holds paging numbers, a pid string and a list of ItemList hits. Each hit puts
 * several kinds of result in one flat class, with dataType and searchType as ints and many string
 * fields that stay null unless set. Getters return stored values and lists unchanged, and setters
 * overwrite them with no checks.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class HomeSearchListBean extends NewBaseHttpResult{

    /**
     * Null until setData runs, so reading a hit means checking getData() and then getList() before
     * iterating.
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
         * count, pageSize and pageNum start at 0 and are kept as set; nothing here checks that
         * pageNum is in range or that the list length matches pageSize.
         */
        private int count;
        private int pageSize;
        private int pageNum;
        private String pid;
        /**
         * getList returns this same list object rather than a copy, so changes made through it
         * alter this bean.
         */
        private List<ItemList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public List<ItemList> getList() {
            return list;
        }

        public void setList(List<ItemList> list) {
            this.list = list;
        }

    }


    public static class ItemList {

        private String title;
        /**
         * dataType and searchType are separate raw ints; no constants or mapping are defined for
         * either, so any branching on them lives outside this class.
         */
        private int dataType;
        private String subTitle;
        /**
         * sid is a long, unlike the int ids in the other beans here, so it accepts values above
         * 2147483647 without overflow.
         */
        private long sid;
        private String desc;
        /**
         * priceText is a ready string, not a number; it is returned exactly as stored.
         */
        private String priceText;
        private String imageUrl;
        private String videoUrl;
        private String originWeb;
        private String originUrl;
        private String follow;
        private String typeTitle;
        private String newsType;
        private String icon;
        private int searchType;

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public String getOriginWeb() {
            return originWeb;
        }

        public void setOriginWeb(String originWeb) {
            this.originWeb = originWeb;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public void setOriginUrl(String originUrl) {
            this.originUrl = originUrl;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSearchType() {
            return searchType;
        }

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public long getSid() {
            return sid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


    }
}
