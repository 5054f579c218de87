/*
 * Response wrapper over NewBaseHttpResult whose data, null until set, holds a respToken string, an
 * isLogin flag kept as a String and a long accountId.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ThirdPartyTokenBindResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String respToken;
        /**
         * A String, not a boolean, so callers must compare it as text.
         */
        private String isLogin;
        /**
         * Reads 0 when the value was never set.
         */
        private long accountId;

        public String getRespToken() {
            return respToken;
        }

        public void setRespToken(String respToken) {
            this.respToken = respToken;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public long getAccountId() {
            return accountId;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }
    }
}
