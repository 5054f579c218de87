/*
 * Mutable holder for search parameters: a keyword, a news type, a search type, a sort key, and a
 * page number and size, each read and written through its own getter and setter.
 */
package com.zalbelia.homedoapp.business.news.bean;

public class SearchListHolder {
    private String keyword;
    /**
     * The int fields default to 0 and the String fields to null until set; no method checks
     * ranges, so a pageSize of 0 or a negative pageNum is stored as given.
     */
    private int newsType;
    private int pageNum;
    private int pageSize;
    private int searchType;
    private String sortBy;

    public String getKeyword() {
        return keyword;
    }

    public int getNewsType() {
        return newsType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
