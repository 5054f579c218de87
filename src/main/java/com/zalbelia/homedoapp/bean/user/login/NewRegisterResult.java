/*
 * Response type whose data carries the same accountId and ticket as the login result, plus a token
 * string and a newReginster flag.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NewRegisterResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accountId;
        /**
         * Defaults to false when absent, so a missing flag reads the same as an explicit false.
         */
        private boolean newReginster;
        private String ticket;
        private String token;

        public String getAccountId() {
            return accountId;
        }

        public boolean isNewReginster() {
            return newReginster;
        }

        public String getTicket() {
            return ticket;
        }

        public String getToken() {
            return token;
        }
    }
}
