/*
 * Carries one share payload in data, on top of NewBaseHttpResult: a title, a text, a picture and a
 * link, each a plain String read and written through getters and setters.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 货源 / 求购的分享信息
 */
public class ShareStockResult extends NewBaseHttpResult {
    /**
     * A single object rather than a list; it is null until setData runs, so reading any share
     * field needs a null check on data first.
     */
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public static class DateBean {
        private String shareTitle;
        private String shareText;
        private String sharePhoto;
        /**
         * No field here is validated, so an empty or null shareUrl passes through unchanged.
         */
        private String shareUrl;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public String getSharePhoto() {
            return sharePhoto;
        }

        public void setSharePhoto(String sharePhoto) {
            this.sharePhoto = sharePhoto;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
