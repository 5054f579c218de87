/*
 * Describes one share option: a ShareEnum target, a picture resource id and a title. It is built
 * by setting values on the nested Builder and calling build(), which copies them into a new
 * ShareBean that has no setters.
 */
package com.zalbelia.homedoapp.business.news.bean;

public class ShareBean {
    private ShareEnum shareEnum;
    private int picResId;
    private String title;

    /**
     * Copies the builder's three values at construction, so later changes to the same Builder do
     * not affect beans already built; unset values arrive as null or 0.
     */
    public ShareBean(Builder builder){
        this.shareEnum = builder.shareEnum;
        this.picResId = builder.picResId;
        this.title = builder.title;
    }

    public int getPicResId() {
        return picResId;
    }

    public ShareEnum getShareEnum() {
        return shareEnum;
    }

    public String getTitle() {
        return title;
    }


    public static class Builder {
        private ShareEnum shareEnum;
        private int picResId;
        private String title;

        public ShareBean build() {
            return new ShareBean(this);
        }

        /**
         * Each setter returns the same Builder so calls chain, as in new
         * Builder().setShareEnum(ShareEnum.QQ).setTitle(t).build().
         */
        public Builder setPicResId(int picResId) {
            this.picResId = picResId;
            return this;
        }

        public Builder setShareEnum(ShareEnum shareEnum) {
            this.shareEnum = shareEnum;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
