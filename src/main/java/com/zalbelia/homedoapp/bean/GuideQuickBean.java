/*
 * Response model that extends NewBaseHttpResult and holds a list of DataBean items, each with an
 * icon URL, a title, a link URL, a raw paramsValue string and a nullable Boolean native flag.
 * DataBean is Serializable, so a single item can travel wherever Java serialization is used. Items
 * are built through the nested Builder, whose chained setters fill fields that the DataBean
 * constructor copies.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class GuideQuickBean extends NewBaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The only declared constructor takes a Builder, so new objects come from Builder.builder() or
     * from a direct constructor call that passes a builder.
     */
    public static class DataBean implements Serializable {
        /**
         * isNative is a Boolean object, not a primitive, so it can hold null. Unboxing the result
         * of isIsNative into a boolean throws NullPointerException when the value was never set.
         */
        private Boolean isNative;
        private String quickIconUrl;
        private String quickTitle;
        private String paramsValue;
        private String linkUrl;

        public DataBean(Builder builder) {
            this.isNative = builder.isNative;
            this.linkUrl = builder.linkUrl;
            this.paramsValue = builder.paramsValue;
            this.quickIconUrl = builder.quickIconUrl;
            this.quickTitle = builder.quickTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public String getQuickIconUrl() {
            return quickIconUrl;
        }

        public String getQuickTitle() {
            return quickTitle;
        }

        public Boolean isIsNative() {
            return isNative;
        }

        public void setIsNative(Boolean isNative) {
            this.isNative = isNative;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setParamsValue(String paramsValue) {
            this.paramsValue = paramsValue;
        }

        public void setQuickIconUrl(String quickIconUrl) {
            this.quickIconUrl = quickIconUrl;
        }

        public void setQuickTitle(String quickTitle) {
            this.quickTitle = quickTitle;
        }


        public static class Builder {
            Boolean isNative;
            String quickIconUrl, quickTitle, paramsValue, linkUrl;

            /**
             * Acts as the build step by passing this builder to the DataBean constructor, so
             * calling it twice yields two separate objects with the same values.
             */
            public DataBean builder() {
                return new DataBean(this);
            }

            public Builder setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
                return this;
            }

            public Builder setNative(Boolean aNative) {
                isNative = aNative;
                return this;
            }

            public Builder setParamsValue(String paramsValue) {
                this.paramsValue = paramsValue;
                return this;
            }

            public Builder setQuickIconUrl(String quickIconUrl) {
                this.quickIconUrl = quickIconUrl;
                return this;
            }

            public Builder setQuickTitle(String quickTitle) {
                this.quickTitle = quickTitle;
                return this;
            }
        }
    }
}
