/*
 * Response type that adds one DataBean, holding the details of a single deposit cash application,
 * to NewBaseHttpResult. data stays null until set, so callers must check it before reading any
 * detail.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetDepositCashDetailResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with a getter and a setter per field. Primitive fields default to 0 when the
     * response leaves them out, so an absent applyAmount, balanceAmount, Id, payType or status
     * reads the same as a real zero.
     */
    public static class DataBean {

        private String accountName;
        private String accountNumber;
        /**
         * Amounts are held as double, while applyTime and balanceChangeedTime stay as raw strings;
         * any date parsing or formatting falls to the caller.
         */
        private double applyAmount;
        private String applyName;
        private String applyTime;
        /**
         * balanceAmount is stored independently of applyAmount; nothing here computes one from the
         * other.
         */
        private double balanceAmount;
        private String balanceChangeedTime;
        private String bankName;
        private String companyName;
        /**
         * The field is named Id with a capital letter, but its accessors are getId and setId.
         */
        private int Id;
        /**
         * payType and status are bare int codes whose meanings are not defined in this class.
         */
        private int payType;
        /**
         * reason and remark are separate free-text fields, each null unless the response supplies
         * it.
         */
        private String reason;
        private String remark;
        private int status;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public double getApplyAmount() {
            return applyAmount;
        }

        public String getApplyName() {
            return applyName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public String getBalanceChangeedTime() {
            return balanceChangeedTime;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getId() {
            return Id;
        }

        public int getPayType() {
            return payType;
        }

        public String getReason() {
            return reason;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setApplyAmount(double applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public void setBalanceChangeedTime(String balanceChangeedTime) {
            this.balanceChangeedTime = balanceChangeedTime;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
