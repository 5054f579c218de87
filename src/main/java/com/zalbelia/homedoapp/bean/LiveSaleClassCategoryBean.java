/*
 * Holds a list of DataBean entries, each carrying five strings (type, linkUrl, categoryID,
 * categoryName, playNum) read through getters only; no setters exist, and data stays null until
 * something assigns it.
 */
package com.zalbelia.homedoapp.bean;

import java.util.List;

public class LiveSaleClassCategoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String linkUrl;
        private String categoryID;
        private String categoryName;
        private String playNum;

        public String getType() {
            return type;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPlayNum() {
            return playNum;
        }
    }
}
