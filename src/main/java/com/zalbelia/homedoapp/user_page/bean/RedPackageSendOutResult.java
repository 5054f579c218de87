/*
 * The outer class has no fields or methods of its own and only groups RedPackageInfo, which
 * describes the latest shareable red package.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 我发出的红包
 */
public class RedPackageSendOutResult {

    /**
     * 最近一个可分享的红包：名称、有效期、状态文字、剩余个数和分享地址
     */
    public static class RedPackageInfo {
        /**
         * The accessor is named hasRedPackage() rather than in getter style, and the flag defaults
         * to false when it is never set.
         */
        private boolean hasRedPackage;
        private String packageId;
        private String name;
        /**
         * tips, validDate and statusText are display strings, stored and returned unchanged with
         * no formatting here.
         */
        private String tips;
        private String validDate;
        private String statusText;
        /**
         * remainCount is a String like the other display fields, so it must be parsed before any
         * numeric comparison.
         */
        private String remainCount;
        /**
         * shareUrl is stored as given; no check or encoding happens in this class.
         */
        private String shareUrl;

        public boolean hasRedPackage() {
            return hasRedPackage;
        }

        public void setHasRedPackage(boolean hasRedPackage) {
            this.hasRedPackage = hasRedPackage;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getRemainCount() {
            return remainCount;
        }

        public void setRemainCount(String remainCount) {
            this.remainCount = remainCount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
