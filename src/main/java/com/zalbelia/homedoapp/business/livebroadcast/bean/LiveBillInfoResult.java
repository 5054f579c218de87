/*
 * Response wrapper holding one DataBean of six strings: title, name, time, playImg, url and
 * userIcon. Each has a getter and a setter, with no validation.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

public class LiveBillInfoResult extends NewBaseHttpResult {

    /**
     * getData hands back this same instance, so edits to it change the result; it is null until
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String name;
        /**
         * Kept as a string with no enforced format, so any parsing or reformatting of the time is
         * left to the reader.
         */
        private String time;
        /**
         * Image reference stored as text; nothing here checks that it is a valid URL.
         */
        private String playImg;
        /**
         * Link stored as text; an empty or null value passes through unchanged.
         */
        private String url;
        /**
         * Icon URL kept as a plain string like the other image fields.
         */
        private String userIcon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPlayImg() {
            return playImg;
        }

        public void setPlayImg(String playImg) {
            this.playImg = playImg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
