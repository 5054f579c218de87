/*
 * Holds a media home page response. Its DataBean carries a count and a list of news entries,
 * reusing NewsInformationRecommendMainListBean's list item type, plus a MediaInfo describing the
 * media account. The nested types are plain Serializable holders with getters and setters, so they
 * can travel in Intent extras. None of them checks or copies its values.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class MediaHomeBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Name, title, follow and icon for one media account, all kept as strings exactly as received.
     */
    public static class MediaInfo implements Serializable {

        private String name;
        private String title;
        private String follow;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * count is stored apart from list and is never checked against the list's size. A page of
         * 10 entries can arrive with count 40.
         */
        private int count;
        private List<NewsInformationRecommendMainListBean.DataBean.ListBean> list;
        private MediaInfo mediaInfo;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<NewsInformationRecommendMainListBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<NewsInformationRecommendMainListBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        public void setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
        }
    }
}
