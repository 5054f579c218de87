/*
 * Request body pairing a list of news ids with a record type code, both fixed at construction. The
 * list is stored as passed, not copied, so later changes the caller makes to it show through.
 */
package com.zalbelia.homedoapp.business.news.bean;

import java.util.List;

/**
 * 批量管理我的记录（收藏、评论、点赞、浏览历史）的请求参数，以 Gson 转成 json 提交
 */
public class NewsArraysParamsBean {

    /** 要处理的资讯id */
    private List<String> nbids;
    /** 0 收藏，1 评论，2 点赞，3 浏览历史 */
    private String type;

    public NewsArraysParamsBean(List<String> nbids, String type) {
        this.nbids = nbids;
        this.type = type;
    }

    public List<String> getNbids() {
        return nbids;
    }

    public String getType() {
        return type;
    }
}
