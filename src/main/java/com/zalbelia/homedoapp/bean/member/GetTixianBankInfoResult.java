/*
 * Holds the payload of one response: the part inherited from NewBaseHttpResult plus a single
 * nested DataBean with an account balance, two yes/no account flags and the name and tail number
 * of a bank card. Values enter only through the setters and come back through the getters
 * unchanged, with nothing computed or checked.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 提现银行卡结果
 */

public class GetTixianBankInfoResult extends NewBaseHttpResult {

    /**
     * Null until setData runs, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Because this is a double, amounts are held as binary approximations: 0.1 is not stored
         * exactly, so sums or equality tests on it can be off in the last digits.
         */
        private double balanceAmount;
        private boolean isHasPayPassWord;
        private boolean isZJBAccount;
        private String bankTailNum;
        private String bankName;

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public boolean isIsHasPayPassWord() {
            return isHasPayPassWord;
        }

        public void setIsHasPayPassWord(boolean isHasPayPassWord) {
            this.isHasPayPassWord = isHasPayPassWord;
        }

        public boolean isIsZJBAccount() {
            return isZJBAccount;
        }

        public void setIsZJBAccount(boolean isZJBAccount) {
            this.isZJBAccount = isZJBAccount;
        }

        public String getBankTailNum() {
            return bankTailNum;
        }

        public void setBankTailNum(String bankTailNum) {
            this.bankTailNum = bankTailNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
