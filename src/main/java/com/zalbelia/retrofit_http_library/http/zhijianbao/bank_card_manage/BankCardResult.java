/*
 * Models a bank card response on top of BaseHttpResult: one DataBean holding an account number, a
 * logo URL, a bank name and a sub-bank name, all Strings.
 */
package com.zalbelia.retrofit_http_library.http.zhijianbao.bank_card_manage;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 银行卡管理
 */
public class BankCardResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Fields are capitalised while the accessors follow bean style, so getBankName pairs with the
     * field BankName. Each getter returns null until its setter runs, and nothing formats or
     * checks the account number.
     */
    public static class DataBean {

        private String AccountNumber;
        private String BankLogoUrl;
        private String BankName;
        private String SubBankName;

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getSubBankName() {
            return SubBankName;
        }

        public void setSubBankName(String subBankName) {
            SubBankName = subBankName;
        }

        public String getBankLogoUrl() {
            return BankLogoUrl;
        }

        public void setBankLogoUrl(String bankLogoUrl) {
            BankLogoUrl = bankLogoUrl;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            AccountNumber = accountNumber;
        }
    }
}
