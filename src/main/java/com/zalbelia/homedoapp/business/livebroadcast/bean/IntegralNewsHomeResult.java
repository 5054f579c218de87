/*
 * Response wrapper that extends NewBaseHttpResult with one data object holding two strings,
 * iconImgUrl and iconUrl, with no checks on either.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

public class IntegralNewsHomeResult extends NewBaseHttpResult {

    /**
     * Null until set, and getData returns it as is, so callers must check for null before reading
     * the icon fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so it can be stored or passed along on its own; both URLs are plain strings
     * with no format check.
     */
    public static class DataBean implements Serializable {

        private String iconImgUrl;
        private String iconUrl;

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
