/*
 * Response holding a list of related search word entries. Each entry carries id, name, pid, a
 * product count, and an integrated promotion name and URL, all as read-only strings.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import java.io.Serializable;
import java.util.List;

public class RelationSearchWordsResult implements Serializable {
    private List<RelationSearchWordsResult.DataBean> data;

    public List<RelationSearchWordsResult.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String integratedPromotionName;
        private String integratedPromotionUrl;
        private String name;
        private String pid;
        /**
         * Kept as a String, so numeric use needs parsing, and Integer.parseInt throws
         * NumberFormatException on empty or non-numeric text.
         */
        private String productCount;

        public String getId() {
            return id;
        }

        public String getIntegratedPromotionName() {
            return integratedPromotionName;
        }

        public String getIntegratedPromotionUrl() {
            return integratedPromotionUrl;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public String getProductCount() {
            return productCount;
        }
    }
}
