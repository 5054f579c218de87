/*
 * Response payload with two booleans, nativeThisPage and isNative, and four strings for a page
 * URL, a link URL, text and a params value. Both booleans read as false when absent.
 */
package com.zalbelia.homedoapp.bean;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class SearchMatchBeanResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean nativeThisPage;
        private String thisPageUrl;
        private String linkUrl;
        private String text;
        /**
         * native is a Java reserved word, so the field is named isNative, and Gson's
         * SerializedName maps the JSON key native onto it. Without this annotation that key would
         * not bind to the field.
         */
        @SerializedName("native")
        private boolean isNative;
        private String paramsValue;

        public boolean isNativeThisPage() {
            return nativeThisPage;
        }

        public String getThisPageUrl() {
            return thisPageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getText() {
            return text;
        }

        public boolean isNative() {
            return isNative;
        }

        public String getParamsValue() {
            return paramsValue;
        }
    }
}
