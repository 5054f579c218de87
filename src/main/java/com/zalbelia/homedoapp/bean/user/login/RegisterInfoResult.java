/*
 * Response type that holds display values under data: button text, a registration document string,
 * a picture address, a call URL and companyIdentitCode. All are strings with getters only, and
 * each is null when not filled.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class RegisterInfoResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String buttonText;
        /**
         * registrationDocument is kept as one string, and nothing here splits or formats it.
         */
        private String registrationDocument;
        private String pictureAddress;
        private String callUrl;
        private String companyIdentitCode;

        public String getButtonText() {
            return buttonText;
        }

        public String getRegistrationDocument() {
            return registrationDocument;
        }

        public String getPictureAddress() {
            return pictureAddress;
        }

        public String getCallUrl() {
            return callUrl;
        }

        public String getCompanyIdentitCode() {
            return companyIdentitCode;
        }
    }
}
