/*
 * Holds one search keyword as a plain bean with a getter and a setter.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

/**
 * 搜索页：热词对应的一个搜索词
 */
public class SearchWordItem {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
