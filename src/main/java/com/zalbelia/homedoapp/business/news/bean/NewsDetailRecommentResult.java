/*
 * Response holding a list of news entries, each with an nbid, image URL, title and post time.
 * These four values line up with the id, image, title and date of
 * NewsDetailsBottomBean.RecommentBean.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class NewsDetailRecommentResult extends NewBaseHttpResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String nbid;
        private String imageUrl;
        private String title;
        /**
         * postTime stays a string as received, so parse or format it before sorting or display.
         */
        private String postTime;

        public String getNbid() {
            return nbid;
        }

        public void setNbid(String nbid) {
            this.nbid = nbid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPostTime() {
            return postTime;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }
    }
}
