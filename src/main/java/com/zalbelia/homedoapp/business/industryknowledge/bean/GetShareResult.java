/*
 * Response model for a share request: a NewBaseHttpResult plus one data object holding the share
 * title, text, photo and link.
 */
package com.zalbelia.homedoapp.business.industryknowledge.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

public class GetShareResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, so the share data can be put into an Intent or Bundle extra as a
     * whole.
     */
    public static class DataBean implements Serializable {

        private String shareTitle;
        private String shareText;
        private String sharePhoto;
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        /**
         * shareText and sharePhoto have getters but no setters in this class, so callers can read
         * them but not replace them.
         */
        public String getShareText() {
            return shareText;
        }

        public String getSharePhoto() {
            return sharePhoto;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
