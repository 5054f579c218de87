/*
 * Bundles one search request: page, page size, a keyword, a classify id and a sortBy value.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import java.io.Serializable;

public class LiveSearchParams implements Serializable {

    /**
     * All int fields default to 0, so a caller that skips a setter leaves 0 in that field.
     */
    private int page;
    private int pageSize;
    /**
     * Null until set. Nothing here trims or checks the keyword.
     */
    private String keyword;
    private int classify;
    private int sortBy;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }
}
