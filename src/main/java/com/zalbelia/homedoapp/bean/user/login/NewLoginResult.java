/*
 * Response type whose data carries a ticket and an accountId string. Both come back null when data
 * or the field is absent, so callers check each before storing them.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NewLoginResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ticket;
        private String accountId;

        public String getTicket() {
            return ticket;
        }

        public String getAccountId() {
            return accountId;
        }
    }
}
