/*
 * Holds one search reply as three separate result lists (follow, have and recommend) plus the ints
 * page, size and total. The accessors read and write the fields directly, and each list stays null
 * until assigned.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.util.List;

public class LiveSearchBean {
    private List<LiveFollowAnchorListBean> followList;
    private List<LiveHaveSearchResultBean> haveList;

    /**
     * The paging ints default to 0 when absent, so a page count worked out as total / size throws
     * ArithmeticException when size was never set.
     */
    private int page;
    private List<LiveBaseSearchBean> recommendList;
    private int size;
    private int total;



    /**
     * Returns the stored list itself, not a copy, or null when none was assigned.
     */
    public List<LiveFollowAnchorListBean> getFollowList() {
        return followList;
    }

    public List<LiveHaveSearchResultBean> getHaveList() {
        return haveList;
    }

    public int getPage() {
        return page;
    }

    public List<LiveBaseSearchBean> getRecommendList() {
        return recommendList;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setFollowList(List<LiveFollowAnchorListBean> followList) {
        this.followList = followList;
    }

    public void setHaveList(List<LiveHaveSearchResultBean> haveList) {
        this.haveList = haveList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecommendList(List<LiveBaseSearchBean> recommendList) {
        this.recommendList = recommendList;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
