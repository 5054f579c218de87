/*
 * Mutable parameter holder for a live search list query: course type, keyword, page number and
 * page size, each with a getter and a setter.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

/**
 * 直播搜索列表的查询参数
 */
public class LiveListParamsHolder implements Serializable {
    private String courseType;
    private String keyword;
    /**
     * page and pageSize are 0 until set, and nothing here checks them, so zero or negative values
     * pass through unchanged.
     */
    private int page;
    private int pageSize;

    public String getCourseType() {
        return courseType;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
