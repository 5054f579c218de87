/*
 * Response whose data is a plain list of strings. Membership can be tested with contains, but the
 * list itself may be null.
 */
package com.zalbelia.homedoapp.business.news.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 当前用户点赞过的评论集合
 */
public class NewsCommentLikedListResult extends NewBaseHttpResult {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
