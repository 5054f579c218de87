/*
 * Holds a list of entries: the top-level class extends NewBaseHttpResult and adds an int total
 * beside a list of DataBean items, each a flat set of text fields with getters, setters and no
 * logic.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class NewsMeMessageBean extends NewBaseHttpResult {

    /**
     * total is set apart from data and need not match data.size(); it reads 0 when unset, while
     * data reads null.
     */
    private int total;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        private String comments;
        /**
         * createdTime is kept as raw text; no parsing or ordering happens here.
         */
        private String createdTime;
        private String name;
        /**
         * nbid is a String here but a long in the video bean, so matching ids across them needs a
         * conversion such as Long.parseLong(nbid).
         */
        private String nbid;
        private String nickName;
        private String title;
        private String uid;

        public String getComments() {
            return comments;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getName() {
            return name;
        }

        public String getNbid() {
            return nbid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNbid(String nbid) {
            this.nbid = nbid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
