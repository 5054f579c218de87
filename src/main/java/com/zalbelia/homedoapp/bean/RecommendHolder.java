/*
 * Request holder for a recommendation list, holding a category, paging values, a match flag, a
 * type, a list type, a channel and a list of pid values. The scalar fields have getters and
 * setters, but pid has only a getter.
 */
package com.zalbelia.homedoapp.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendHolder {
    private String categoryId;
    /**
     * Both paging ints default to 0 and are not range-checked.
     */
    private int pageNum;
    private int pageSize;
    private String needMatch;
    private String type;
    /**
     * Created empty along with the object and never replaced, so getPid returns the live list.
     * Callers add or clear ids through it, and their changes show in every later read.
     */
    private List<Integer> pid = new ArrayList<>();
    private int listType;
    private String channelCode;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getNeedMatch() {
        return needMatch;
    }

    public void setNeedMatch(String needMatch) {
        this.needMatch = needMatch;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Integer> getPid() {
        return pid;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
