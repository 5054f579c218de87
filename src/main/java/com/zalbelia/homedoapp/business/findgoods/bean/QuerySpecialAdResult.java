/*
 * Carries an ad response for the goods section: one DataBean holding activity tags and three
 * banner lists of HomeData.BannerList. Each getter returns the very list its setter stored, so
 * null means never set, and callers share and can change that same instance.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class QuerySpecialAdResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three banner lists share one element type, so only the field a list sits in tells goods,
     * identity and keyword banners apart.
     */
    public static class DataBean {
        private List<ActivityTagListBean> activityTagList;
        private List<HomeData.BannerList> goodsBanner;
        private List<HomeData.BannerList> identityBanner;
        private List<HomeData.BannerList> keyWordBanner;

        public List<ActivityTagListBean> getActivityTagList() {
            return activityTagList;
        }

        public void setActivityTagList(List<ActivityTagListBean> activityTagList) {
            this.activityTagList = activityTagList;
        }

        public List<HomeData.BannerList> getGoodsBanner() {
            return goodsBanner;
        }

        public void setGoodsBanner(List<HomeData.BannerList> goodsBanner) {
            this.goodsBanner = goodsBanner;
        }

        public List<HomeData.BannerList> getIdentityBanner() {
            return identityBanner;
        }

        public void setIdentityBanner(List<HomeData.BannerList> identityBanner) {
            this.identityBanner = identityBanner;
        }

        public List<HomeData.BannerList> getKeyWordBanner() {
            return keyWordBanner;
        }

        public void setKeyWordBanner(List<HomeData.BannerList> keyWordBanner) {
            this.keyWordBanner = keyWordBanner;
        }


        /**
         * One activity tag with a name, an id, a picture URL, a screen flag and a list of tag id
         * strings. The id and every tag id are strings, so matching compares text exactly.
         */
        public static class ActivityTagListBean {

            private String activityName;
            private String id;
            private String picUrl;
            /**
             * Primitive flag, so it reads false until setScreen(true) is called.
             */
            private boolean screen;
            /**
             * Stays null when never set, which is a different state from an empty list, so check
             * it before iterating.
             */
            private List<String> tagIdList;

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public boolean isScreen() {
                return screen;
            }

            public void setScreen(boolean screen) {
                this.screen = screen;
            }

            public List<String> getTagIdList() {
                return tagIdList;
            }

            public void setTagIdList(List<String> tagIdList) {
                this.tagIdList = tagIdList;
            }
        }

    }

}
