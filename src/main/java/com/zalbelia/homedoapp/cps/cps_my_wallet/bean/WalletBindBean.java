/*
 * Mutable holder for six string fields describing a wallet account to bind, each behind a plain
 * getter and setter. Nothing here validates, trims or defaults a value, so unset fields stay null
 * and empty strings are stored as given. Completeness checks belong to whoever fills or sends the
 * object.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.bean;

/**
 * 钱包账户绑定申请bean
 */
public class WalletBindBean {
    private String openingBank;
    private String openingBranchBank;
    /**
     * Kept as free text rather than a fixed set, so any value passes through unchecked.
     */
    private String accountType;
    private String realName;
    private String accountInfo;
    private String verificationCode;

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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

}
