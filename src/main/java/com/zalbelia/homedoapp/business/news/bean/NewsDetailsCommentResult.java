/*
 * Response for a news item's comments. DataBean wraps a list of ListBean rows, each with a
 * comment's id, author, names, icon, text, time and like data. Every value, including the like
 * count and like state, stays a string as received, so callers must parse or compare the text
 * themselves. The nested types are Serializable holders; neither the list nor its fields is
 * checked for null.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯评论列表
 */
public class NewsDetailsCommentResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * coid has only a getter, so it can be read but never assigned through this class.
             */
            private String coid;
            /**
             * liked and likedState are separate strings, and neither is derived from the other.
             * When a like changes, both need updating, for example the count from "3" to "4"
             * together with the state.
             */
            private String liked;
            /**
             * nickName and name are distinct fields, and this class does not choose between them.
             */
            private String nickName;
            private String userIcon;
            private String name;
            private String createdBy;
            private String likedState;
            private String comments;
            /**
             * createdTime is unparsed text, so format it before display or comparison.
             */
            private String createdTime;

            public String getCoid() {
                return coid;
            }

            public String getLiked() {
                return liked;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getLikedState() {
                return likedState;
            }

            public void setLikedState(String likedState) {
                this.likedState = likedState;
            }

            public String getComments() {
                return comments;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
