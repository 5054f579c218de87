/*
 * Read-only response with a DataBean holding a mobile string and a payment-password flag; the
 * flag's getter is named isIsPayPassword because the field name itself begins with is.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetMySafePhoneResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String safetyMobile;
        private boolean isPayPassword;

        public String getSafetyMobile() {
            return safetyMobile;
        }

        public boolean isIsPayPassword() {
            return isPayPassword;
        }
    }
}
