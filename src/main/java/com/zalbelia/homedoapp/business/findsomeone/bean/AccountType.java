/*
 * Carries the account-type result for the logged-in user in a nested DataBean whose two fields are
 * both strings, so callers compare them as text, not as numbers.
 */
package com.zalbelia.homedoapp.business.findsomeone.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 找人：登录用户的账户类型
 */
public class AccountType extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        // 1 为认证公司
        private String accountType;
        /**
         * Kept as a string like accountType; it is null when the result leaves it out.
         */
        private String isCompanyInformationComplete;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getIsCompanyInformationComplete() {
            return isCompanyInformationComplete;
        }

        public void setIsCompanyInformationComplete(String isCompanyInformationComplete) {
            this.isCompanyInformationComplete = isCompanyInformationComplete;
        }
    }
}
