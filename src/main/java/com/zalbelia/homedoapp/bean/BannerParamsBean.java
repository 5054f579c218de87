/*
 * Carries the settings for one banner: its URL, a type string, a raw JSON parameter string, and
 * two flags, one for native handling and one for opening in a browser. Instances are assembled
 * through the nested Builder, whose chained setters fill package-visible fields that the
 * constructor then copies. Every field also has a setter, so a built object stays mutable. Nothing
 * is checked, so unset strings stay null and unset flags stay false.
 */
package com.zalbelia.homedoapp.bean;

public class BannerParamsBean {
    private boolean isNative;
    private String paramsJson;
    private String bannerUrl;
    private String type;
    private boolean isBrowserOpen;

    /**
     * Copies the builder's five fields at the moment of the call, so later changes to the builder
     * do not reach this object.
     */
    public BannerParamsBean(Builder builder) {
        this.bannerUrl = builder.bannerUrl;
        this.isNative = builder.isNative;
        this.paramsJson = builder.paramsJson;
        this.type = builder.type;
        this.isBrowserOpen = builder.isBrowserOpen;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getParamsJson() {
        return paramsJson;
    }

    public String getType() {
        return type;
    }

    public boolean isNative() {
        return isNative;
    }

    public boolean isBrowserOpen() {
        return isBrowserOpen;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBrowserOpen(boolean browserOpen) {
        isBrowserOpen = browserOpen;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public void setParamsJson(String paramsJson) {
        this.paramsJson = paramsJson;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class Builder {

        boolean isNative;
        String paramsJson, bannerUrl, type;
        boolean isBrowserOpen;

        /**
         * This is the build step despite its name: it passes this builder to the constructor, so
         * repeated calls make separate objects from the same settings.
         */
        public BannerParamsBean builder() {
            return new BannerParamsBean(this);
        }

        public Builder setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
            return this;
        }

        public Builder setBrowserOpen(boolean browserOpen) {
            isBrowserOpen = browserOpen;
            return this;
        }

        public Builder setNative(boolean aNative) {
            isNative = aNative;
            return this;
        }

        public Builder setParamsJson(String paramsJson) {
            this.paramsJson = paramsJson;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }

}
