/*
 * Read-only response describing one bank card: getData() returns a DataBean with bank name, branch
 * name, a logo URL and an account number. There are no setters, so each value stays null until the
 * private fields are filled from outside.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class BankCardResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bankName;
        private String subBankName;
        private String bankLogoUrl;
        private String accountNumber;

        public String getBankName() {
            return bankName;
        }

        public String getSubBankName() {
            return subBankName;
        }

        public String getBankLogoUrl() {
            return bankLogoUrl;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
