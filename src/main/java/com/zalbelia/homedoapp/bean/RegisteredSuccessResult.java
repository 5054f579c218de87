/*
 * Response whose payload pairs an app URL with display text. data, and each string inside it, may
 * be null.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class RegisteredSuccessResult extends NewBaseHttpResult {
    private RegisteredSuccessMsgResp data;

    public RegisteredSuccessMsgResp getData() {
        return data;
    }

    public static class RegisteredSuccessMsgResp {
        private String appUrl;
        private String appText;

        public String getAppUrl() {
            return appUrl;
        }

        public String getAppText() {
            return appText;
        }
    }
}
