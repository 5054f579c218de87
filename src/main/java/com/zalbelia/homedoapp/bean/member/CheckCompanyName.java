/*
 * Holder of a DataBean with a code and a tip message; unlike the response types beside it, it has
 * no NewBaseHttpResult supertype.
 */
package com.zalbelia.homedoapp.bean.member;

public class CheckCompanyName {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String tipMessage;

        public String getCode() {
            return code;
        }

        public String getTipMessage() {
            return tipMessage;
        }
    }
}
