/*
 * Pairs a recommended keyword with a search keyword as two independent strings. Nothing links,
 * trims or validates them, and each is null until it is set.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

public class HotKeyWordData {

    /**
     * 推荐关键字
     */
    private String recommendKeyWord;
    /**
     * 搜索关键字
     */
    private String searchKeyWord;

    public String getRecommendKeyWord() {
        return recommendKeyWord;
    }

    public String getSearchKeyWord() {
        return searchKeyWord;
    }

    public void setRecommendKeyWord(String recommendKeyWord) {
        this.recommendKeyWord = recommendKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }
}
