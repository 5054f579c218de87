/*
 * Holds the parsed payload of a draft details response. The class extends NewBaseHttpResult and
 * adds one DataBean with text fields, counters, a status, an image list and a nested OriginBean.
 * Each type is a plain holder with Java's default no-argument constructor and one getter and one
 * setter per field, so it can be filled by reflection. No method validates, converts or copies
 * anything.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class NewsDraftDetailsResult extends NewBaseHttpResult {

    /**
     * Null until setData is called, because nothing builds a default DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Compared with NewsDetailsResult.DataBean, this adds did, status, readNumText and
     * realreadNum. It has no like, dislike, favorite, banner or video fields, so the two payloads
     * cannot be handled through one type.
     */
    public static class DataBean {

        private String author;
        private String code;
        private String content;
        private String createdName;
        private String createdTime;
        private String did;
        private OriginBean origin;
        private String postTime;
        /**
         * readNum, readNumText and realreadNum are three separate strings. Nothing here keeps them
         * consistent with one another, so each returns exactly what was set for it.
         */
        private String readNum;
        private String readNumText;
        private String realreadNum;
        /**
         * status is an uninterpreted string, so any check against particular values belongs to
         * callers.
         */
        private String status;
        private String title;
        /**
         * Null rather than empty when unset.
         */
        private List<String> imgs;

        public String getAuthor() {
            return author;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getDid() {
            return did;
        }

        /**
         * Returns the stored list reference, not a copy, so caller edits change this bean.
         */
        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Null when no origin was set, so reading origin fields needs a null check first.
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

        public String getReadNumText() {
            return readNumText;
        }

        public String getRealreadNum() {
            return realreadNum;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedName(String createdName) {
            this.createdName = createdName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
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

        public void setReadNumText(String readNumText) {
            this.readNumText = readNumText;
        }

        public void setRealreadNum(String realreadNum) {
            this.realreadNum = realreadNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A separate type with the same eight fields as NewsDetailsResult.DataBean.OriginBean, so
         * values have to be copied field by field to move between the two.
         */
        public static class OriginBean {

            /**
             * follow is kept as text, and turning it into a flag is left to the caller.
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
    }
}
