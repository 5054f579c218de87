/*
 * Response carrying a payload with a flag, a text and a URL. The payload object itself may be
 * null, so check it before reading any of the three.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetIntegralPopResult extends NewBaseHttpResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * This is a primitive boolean, so a missing value reads as false rather than null.
         */
        private boolean result;
        private String text;
        private String url;

        public boolean isResult() {
            return result;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
