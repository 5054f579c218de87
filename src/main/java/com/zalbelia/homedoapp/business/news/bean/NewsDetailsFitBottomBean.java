/*
 * Serializable state for a detail page's bottom bar. It holds the news id, the comment count as a
 * string, collect and like flags, and a share payload. The flags and the count are stored as given
 * and are never kept in step with each other.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.io.Serializable;

public class NewsDetailsFitBottomBean implements Serializable {

    private String newsId;
    private String commentNum;
    private boolean collectState;
    private boolean likedState;
    /**
     * This is the same ShareBean type that NewsDetailsBottomBean holds, so one instance can be
     * handed to both.
     */
    private NewsDetailsBottomBean.ShareBean shareBean;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isCollectState() {
        return collectState;
    }

    public void setCollectState(boolean collectState) {
        this.collectState = collectState;
    }

    public boolean isLikedState() {
        return likedState;
    }

    public void setLikedState(boolean likedState) {
        this.likedState = likedState;
    }

    public NewsDetailsBottomBean.ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(NewsDetailsBottomBean.ShareBean shareBean) {
        this.shareBean = shareBean;
    }
}
