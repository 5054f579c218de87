/*
 * Response wrapper that extends NewBaseHttpResult with one DataBean holding a bottom banner's
 * image URL, a link URL and a flag for whether the link can be opened natively.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class BottomBannerResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with no defaults beyond Java's own, so a missing gotoNative reads false and
     * missing URLs read null.
     */
    public static class DataBean {
        private boolean gotoNative;                        //是否可原生跳转
        private String bannerImageUrl;                    //bannerUrl
        private String linkUrl;                            //跳转url

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public boolean isGotoNative() {
            return gotoNative;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public void setGotoNative(boolean gotoNative) {
            this.gotoNative = gotoNative;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
