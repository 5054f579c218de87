/*
 * Returns search history: data is a list of DataBean entries, each pairing a searchWord with the
 * list of brand names recorded for it, and either may be null.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class GetHistoryBrandResult implements Serializable {
    private List<GetHistoryBrandResult.DataBean> data;

    public List<GetHistoryBrandResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> brandName;
        private String searchWord;

        public List<String> getBrandName() {
            return brandName;
        }

        public String getSearchWord() {
            return searchWord;
        }
    }
}
