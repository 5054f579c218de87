/*
 * Holds the everydayLogin title and content strings under data. Each string is null unless
 * something fills it, and getData is null when data itself is absent, so display code must handle
 * both.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class UserHomePopupResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String everydayLoginContent;
        private String everydayLoginTitle;

        public String getEverydayLoginContent() {
            return everydayLoginContent;
        }

        public String getEverydayLoginTitle() {
            return everydayLoginTitle;
        }
    }
}
