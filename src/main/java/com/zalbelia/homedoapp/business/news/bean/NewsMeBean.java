/*
 * Holds one response of user fields: the top-level class extends NewBaseHttpResult and adds a
 * Serializable DataBean of identity fields, text counters and a list of BannerListBean entries.
 * Each BannerListBean holds sizing fields and a list of HomeData.BannerItem objects. There is no
 * logic: setters store and getters return the same references, and unset fields read null or 0.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class NewsMeBean extends NewBaseHttpResult {

    /**
     * Null until setData runs; check getData() before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * The counters are strings, so arithmetic needs parsing first, and Integer.parseInt on a
         * null or non-numeric value throws NumberFormatException.
         */
        private String browsehisNum;
        private String collectNum;
        private String commentNum;
        private String likedNum;
        private String name;
        private String newsNum;
        /**
         * name and nickName are separate fields; nothing here falls back from one to the other
         * when one is null.
         */
        private String nickName;
        private String uid;
        private String userIcon;
        /**
         * getBannerList returns this same List, so edits through it change the bean; null and
         * empty are distinct.
         */
        private List<BannerListBean> bannerList;

        public String getBrowsehisNum() {
            return browsehisNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getLikedNum() {
            return likedNum;
        }

        public String getName() {
            return name;
        }

        public String getNewsNum() {
            return newsNum;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUid() {
            return uid;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBrowsehisNum(String browsehisNum) {
            this.browsehisNum = browsehisNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setLikedNum(String likedNum) {
            this.likedNum = likedNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewsNum(String newsNum) {
            this.newsNum = newsNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }
        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
        /**
         * Serializable, but writing one also writes items, so a non-null items list and every
         * HomeData.BannerItem in it must be serializable too, or writing throws
         * NotSerializableException.
         */
        public static class BannerListBean implements Serializable {

            private String adId;
            /**
             * width and height are ints that read 0 when unset. A caller forming a ratio must use
             * floating point, since 300 / 750 in int arithmetic is 0 while 300f / 750 is 0.4, and
             * a width of 0 throws ArithmeticException in int division.
             */
            private int height;
            private String name;
            private String platform;
            private String channel;
            private String type;
            private int width;
            private List<HomeData.BannerItem> items;

            public String getAdId() {
                return adId;
            }

            public int getHeight() {
                return height;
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

            public List<HomeData.BannerItem> getItems() {
                return items;
            }

            public void setAdId(String adId) {
                this.adId = adId;
            }

            public void setHeight(int height) {
                this.height = height;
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

            public void setItems(List<HomeData.BannerItem> items) {
                this.items = items;
            }

            public String getChannel() {
                return channel;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }
        }
    }
}
