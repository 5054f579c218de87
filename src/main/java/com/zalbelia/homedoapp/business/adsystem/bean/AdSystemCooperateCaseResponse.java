/*
 * Holds cooperation cases. DataBean carries two lists, openPlatform and partner. Both element
 * types have imageUrl, cooperationTitle and cooperationText, and only OpenPlatformBean adds a list
 * of ViewDataBean, each pairing a viewNum with a viewDesc. The two element classes share no base
 * type, so code that handles both must treat them separately or copy fields. Every list is null
 * until assigned.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemCooperateCaseResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two lists are independent: either may be null or empty while the other has entries,
         * so each needs its own check.
         */
        private List<OpenPlatformBean> openPlatform;
        private List<PartnerBean> partner;

        public List<OpenPlatformBean> getOpenPlatform() {
            return openPlatform;
        }

        public void setOpenPlatform(List<OpenPlatformBean> openPlatform) {
            this.openPlatform = openPlatform;
        }

        public List<PartnerBean> getPartner() {
            return partner;
        }

        public void setPartner(List<PartnerBean> partner) {
            this.partner = partner;
        }

        public static class OpenPlatformBean {

            /**
             * Stored unchanged, with no check that it is a well-formed address.
             */
            private String imageUrl;
            private String cooperationTitle;
            private String cooperationText;
            /**
             * Each entry pairs a viewNum string with a viewDesc string. The list keeps the order
             * it was given and may be null or empty for an item.
             */
            private List<ViewDataBean> viewData;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getCooperationTitle() {
                return cooperationTitle;
            }

            public void setCooperationTitle(String cooperationTitle) {
                this.cooperationTitle = cooperationTitle;
            }

            public String getCooperationText() {
                return cooperationText;
            }

            public void setCooperationText(String cooperationText) {
                this.cooperationText = cooperationText;
            }

            public List<ViewDataBean> getViewData() {
                return viewData;
            }

            public void setViewData(List<ViewDataBean> viewData) {
                this.viewData = viewData;
            }

            public static class ViewDataBean {

                /**
                 * viewNum is a String, so arithmetic or numeric comparison needs parsing, with a
                 * fallback for null or non-numeric text.
                 */
                private String viewNum;
                private String viewDesc;

                public String getViewNum() {
                    return viewNum;
                }

                public void setViewNum(String viewNum) {
                    this.viewNum = viewNum;
                }

                public String getViewDesc() {
                    return viewDesc;
                }

                public void setViewDesc(String viewDesc) {
                    this.viewDesc = viewDesc;
                }
            }
        }

        /**
         * Has the same three fields as OpenPlatformBean but no viewData; a change to one class
         * does not carry over to the other.
         */
        public static class PartnerBean {

            private String imageUrl;
            private String cooperationTitle;
            private String cooperationText;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getCooperationTitle() {
                return cooperationTitle;
            }

            public void setCooperationTitle(String cooperationTitle) {
                this.cooperationTitle = cooperationTitle;
            }

            public String getCooperationText() {
                return cooperationText;
            }

            public void setCooperationText(String cooperationText) {
                this.cooperationText = cooperationText;
            }
        }
    }
}
