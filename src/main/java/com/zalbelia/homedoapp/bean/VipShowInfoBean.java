/*
 * Wraps four strings under data, two link URLs and two image URLs. The wrapper and any of the
 * strings may be null.
 */
package com.zalbelia.homedoapp.bean;

public class VipShowInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String linkUrl;
        private String plusImage;
        private String otherLinkUrl;
        private String otherPicUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPlusImage() {
            return plusImage;
        }

        public String getOtherLinkUrl() {
            return otherLinkUrl;
        }

        public String getOtherPicUrl() {
            return otherPicUrl;
        }
    }
}
