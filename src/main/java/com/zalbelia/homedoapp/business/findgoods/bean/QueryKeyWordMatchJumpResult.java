/*
 * Serializable result holding one data object with a link string, a parameter string and a native
 * flag, all read only through getters.
 */
package com.zalbelia.homedoapp.business.findgoods.bean;

import java.io.Serializable;

public class QueryKeyWordMatchJumpResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String mobileLink;
        private String paramsValue;
        /**
         * Defaults to false when never written.
         */
        private boolean isNative;

        public String getMobileLink() {
            return mobileLink;
        }

        public String getParamsValue() {
            return paramsValue;
        }

        public boolean isNative() {
            return isNative;
        }
    }
}
