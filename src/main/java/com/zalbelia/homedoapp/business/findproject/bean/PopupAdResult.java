/*
 * Carries popup advert settings as a response. The outer class adds one data payload to the shared
 * result base, and DataBean holds the image addresses, target addresses, an open flag and a start
 * time. Every accessor only reads or writes one field, so a caller must check getData() for null
 * and decide for itself how canOpen and startTime are applied.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class PopupAdResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String acUrl;
        private boolean canOpen;
        /**
         * Stored as a raw long. This class attaches no unit and compares it against no clock, so
         * the caller has to interpret it.
         */
        private long startTime;
        private String topPopupGreyImageUrl;
        private String topPopupImageUrl;
        private String topPopupUrl;

        public String getAcUrl() {
            return acUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTopPopupGreyImageUrl() {
            return topPopupGreyImageUrl;
        }

        public String getTopPopupImageUrl() {
            return topPopupImageUrl;
        }

        public String getTopPopupUrl() {
            return topPopupUrl;
        }

        /**
         * Reads false when the flag was never set.
         */
        public boolean isCanOpen() {
            return canOpen;
        }

        public void setAcUrl(String acUrl) {
            this.acUrl = acUrl;
        }

        public void setCanOpen(boolean canOpen) {
            this.canOpen = canOpen;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTopPopupGreyImageUrl(String topPopupGreyImageUrl) {
            this.topPopupGreyImageUrl = topPopupGreyImageUrl;
        }

        public void setTopPopupImageUrl(String topPopupImageUrl) {
            this.topPopupImageUrl = topPopupImageUrl;
        }

        public void setTopPopupUrl(String topPopupUrl) {
            this.topPopupUrl = topPopupUrl;
        }
    }
}
