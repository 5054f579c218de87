/*
 * Holds a user's withdrawal account: Alipay account, real name, bank and branch, plus an optional
 * review status. All fields are plain values with getters and setters.
 * WalletBindView.setAccountInfo takes these values as separate arguments. OpeningStatus is nested
 * because the review state arrives as a sub-object with two integer codes.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.bean;

/**
 * 钱包信息实体类
 */
public class WalletInfoBean {
    /**
     * 支付宝账号
     */
    private String alipayAccount;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 开户银行
     */
    private String openingBank;
    /**
     * 开户支行
     */
    private String openingBranchBank;
    /**
     * 开户信息审核状态，没有审核信息时为空
     */
    private OpeningStatus openingStatus;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getOpeningBranchBank() {
        return openingBranchBank;
    }

    public void setOpeningBranchBank(String openingBranchBank) {
        this.openingBranchBank = openingBranchBank;
    }

    /**
     * May return null when there is no review record, so callers must check before reading the two
     * state codes.
     */
    public OpeningStatus getOpeningStatus() {
        return openingStatus;
    }

    public void setOpeningStatus(OpeningStatus openingStatus) {
        this.openingStatus = openingStatus;
    }

    /**
     * 开户信息审核状态
     */
    public static class OpeningStatus {
        /**
         * 基本信息所处的状态
         */
        private int openingState;
        /**
         * 该笔申请所处的状态
         */
        private int applyState;

        public int getOpeningState() {
            return openingState;
        }

        public void setOpeningState(int openingState) {
            this.openingState = openingState;
        }

        public int getApplyState() {
            return applyState;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }
    }
}
