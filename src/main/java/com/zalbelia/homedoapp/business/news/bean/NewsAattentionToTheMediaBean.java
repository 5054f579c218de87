/*
 * Response listing media accounts, one DataBean per account with name, icon, mid and title
 * strings. getData returns the list exactly as set, which may be null, so callers should check it
 * before iterating.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯已关注媒体列表
 */
public class NewsAattentionToTheMediaBean extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String icon;
        /**
         * mid is kept as a string. The same key name appears on the list items of
         * NewsAllBodyMediaBean.
         */
        private String mid;
        private String title;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
