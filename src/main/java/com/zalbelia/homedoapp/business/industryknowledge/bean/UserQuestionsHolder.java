/*
 * Carries the filters and paging for listing a user's questions: a question type and a draft
 * filter, both strings that start as "1", plus page and size.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

/**
 * 个人中心提问者的问题/关注问题Holder
 */

public class UserQuestionsHolder {

    /**
     * Both filters are strings rather than ints, so a caller sets them as text such as "1".
     */
    private String selectType = "1";   //问题类型
    private String draftType = "1";    //草稿筛选类型

    /**
     * page and size have no initializer, so they are 0 until set.
     */
    private int page;
    private int size;

    public String getDraftType() {
        return draftType;
    }

    public int getPage() {
        return page;
    }

    public String getSelectType() {
        return selectType;
    }

    public int getSize() {
        return size;
    }

    public void setDraftType(String draftType) {
        this.draftType = draftType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
