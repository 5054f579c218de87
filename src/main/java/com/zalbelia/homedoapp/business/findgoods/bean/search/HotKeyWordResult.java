/*
 * Unlike HotKeyWordBean, the data here is one DataBean with two single strings, recommendKeyWord
 * and searchKeyWord, not a list; both are read-only and null until filled.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;

public class HotKeyWordResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String recommendKeyWord;
        private String searchKeyWord;

        public String getRecommendKeyWord() {
            return recommendKeyWord;
        }

        public String getSearchKeyWord() {
            return searchKeyWord;
        }
    }
}
