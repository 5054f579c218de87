/*
 * Carries the parameters for fetching one page of a category's detail list: the category id, a
 * list of label ids to filter by, and the page number and page size.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import java.util.List;

/**
 * 分类详情Holder
 */

public class CategoryDetailHolder {
    /**
     * Primitive, so an unset category id is 0.
     */
    private long categoryId;
    /**
     * Null until set. It holds a list of ids even though the name is singular.
     */
    private List<Long> labelId;
    private int page; //当前页
    private int size; //一页的大小

    public long getCategoryId() {
        return categoryId;
    }

    public List<Long> getLabelId() {
        return labelId;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setLabelId(List<Long> labelId) {
        this.labelId = labelId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
