/*
 * Holds the inherited NewBaseHttpResult fields plus a nested DataBean with two URL strings,
 * mallAppPlatformEcologyUrl and mallAppPlatformPageUrl; both are stored as given and are null
 * until assigned.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AdSystemEcologyAndPageResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two URLs are independent, so one may be set while the other is null or empty; check
         * each before loading it.
         */
        private String mallAppPlatformEcologyUrl;
        private String mallAppPlatformPageUrl;

        public String getMallAppPlatformEcologyUrl() {
            return mallAppPlatformEcologyUrl;
        }

        public void setMallAppPlatformEcologyUrl(String mallAppPlatformEcologyUrl) {
            this.mallAppPlatformEcologyUrl = mallAppPlatformEcologyUrl;
        }

        public String getMallAppPlatformPageUrl() {
            return mallAppPlatformPageUrl;
        }

        public void setMallAppPlatformPageUrl(String mallAppPlatformPageUrl) {
            this.mallAppPlatformPageUrl = mallAppPlatformPageUrl;
        }
    }
}
