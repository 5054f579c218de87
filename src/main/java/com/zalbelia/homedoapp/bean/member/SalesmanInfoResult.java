/*
 * Holds a response made of the fields inherited from NewBaseHttpResult plus one nested DataBean of
 * salesman values. Each value is read and written through a plain getter and setter, with no
 * checks or conversions. Nothing is shared between instances, and the accessors can be called in
 * any order.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class SalesmanInfoResult extends NewBaseHttpResult {

    /**
     * Stays null until setData runs or something assigns it, so callers of getData must be ready
     * for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without any enclosing
     * SalesmanInfoResult.
     */
    public static class DataBean {
        private String accountId;
        private boolean allowPersonalAuth;
        private String background;
        private String image;
        /**
         * The field keeps its is prefix, while its accessors are isSalesman and setSalesman. Code
         * that maps by field name sees isSalesman; code that maps by bean property sees salesman.
         */
        private boolean isSalesman;
        private String shareCode;
        /**
         * Primitive fields start at 0 or false, so a value that was never set cannot be told apart
         * from a real zero or false.
         */
        private int shareCount;
        private boolean showShareButton;
        private String title;
        private int type;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public boolean isAllowPersonalAuth() {
            return allowPersonalAuth;
        }

        public void setAllowPersonalAuth(boolean allowPersonalAuth) {
            this.allowPersonalAuth = allowPersonalAuth;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public boolean isSalesman() {
            return isSalesman;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setSalesman(boolean salesman) {
            isSalesman = salesman;
        }

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public boolean isShowShareButton() {
            return showShareButton;
        }

        public void setShowShareButton(boolean showShareButton) {
            this.showShareButton = showShareButton;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
