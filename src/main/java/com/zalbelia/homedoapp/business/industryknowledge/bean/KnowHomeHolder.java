/*
 * Holds paging and filter values for the knowledge home lists: page and size for paging, plus
 * category, label, title and a string type.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import java.io.Serializable;

public class KnowHomeHolder implements Serializable {

    private int page;
    private int size;
    /**
     * Both ids are longs that default to 0 when never set.
     */
    private long categoryId;
    private String title;
    /**
     * A string here, unlike the int type in KnowTagChooseItem.
     */
    private String type;
    private long labelId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }
}
