/*
 * Holds franchise settings as three URL strings. homeAttImgUrl and homeAttLinkUrl share a prefix
 * but are set separately, so one can be present without the other. All three are null when omitted
 * and none is validated here.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 加盟配置：承接链接与首页加盟图
 */
public class HomeFranchiseBean extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String undertakeUrl;
        private String homeAttLinkUrl;
        private String homeAttImgUrl;

        public String getUndertakeUrl() {
            return undertakeUrl;
        }

        public void setUndertakeUrl(String undertakeUrl) {
            this.undertakeUrl = undertakeUrl;
        }

        public String getHomeAttLinkUrl() {
            return homeAttLinkUrl;
        }

        public void setHomeAttLinkUrl(String homeAttLinkUrl) {
            this.homeAttLinkUrl = homeAttLinkUrl;
        }

        public String getHomeAttImgUrl() {
            return homeAttImgUrl;
        }

        public void setHomeAttImgUrl(String homeAttImgUrl) {
            this.homeAttImgUrl = homeAttImgUrl;
        }
    }
}
