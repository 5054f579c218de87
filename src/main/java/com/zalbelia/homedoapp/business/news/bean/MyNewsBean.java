/*
 * Response holding a list of news entries as DataBean rows. Each row is a Serializable holder of
 * ids, a status, a title, two times and three counters. The counters and times stay strings as
 * received, so any arithmetic or date formatting must parse them first.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class MyNewsBean extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String nbid;
        /**
         * dnid has a getter but no setter, so nothing in this class can assign it. Only code that
         * fills fields directly can set it.
         */
        private String dnid;
        /**
         * status is the only numeric field in the row, and its values are not interpreted here.
         */
        private int status;
        private String title;
        private String lastModifiedTime;
        private String postTime;
        /**
         * readNum, commentNum and liked are text, not numbers. Compared as strings, "9" sorts
         * after "10", so parse them before sorting or adding.
         */
        private String readNum;
        private String commentNum;
        private String liked;

        public String getNbid() {
            return nbid;
        }

        public void setNbid(String nbid) {
            this.nbid = nbid;
        }

        public String getDnid() {
            return dnid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLastModifiedTime() {
            return lastModifiedTime;
        }

        public void setLastModifiedTime(String lastModifiedTime) {
            this.lastModifiedTime = lastModifiedTime;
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

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }
    }
}
