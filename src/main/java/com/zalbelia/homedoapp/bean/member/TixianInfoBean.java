/*
 * Holds the detail of one application: account, bank, amounts, applicant, time, a numeric status
 * and pay type, a rejection reason and a balance-change time. Every method is a plain read or
 * write of one field, with no validation, so the values are only as complete as whatever filled
 * them.
 */
package com.zalbelia.homedoapp.bean.member;

public class TixianInfoBean {
    private String accountNumber;
    /**
     * The field name starts with a capital A, while its accessors use getAccountName and
     * setAccountName. Code that maps by field name sees AccountName, and code that maps by
     * accessor sees accountName.
     */
    private String AccountName;
    private String applyId;
    private String bankName;
    /**
     * Both balanceAmount and applyAmount are plain strings. No arithmetic or comparison happens
     * here, so callers must parse them and handle null or badly formed text.
     */
    private String balanceAmount;
    private String applyAmount;
    private String applyPerson;
    private String applyTime;
    private String remark;
    /**
     * When status and payType are never set they read 0, so a real 0 code looks the same as a
     * missing one.
     */
    private int status;
    private String companyName;
    /**
     * A free-text string with no default; it stays null unless a setter or field mapping fills it.
     */
    private String notPassReason;
    private int payType;
    /**
     * The name is spelled balanceChangeedTime, and its getter and setter use that same spelling.
     * Any code matching by name must use it exactly.
     */
    private String balanceChangeedTime;

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getBalanceAmount() {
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

    public String getNotPassReason() {
        return notPassReason;
    }

    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountName(String accountName) {
        // The parameter is lower-case accountName and the field is capitalised, so this plain
        // assignment writes the field.
        AccountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setBalanceAmount(String balanceAmount) {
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

    public void setNotPassReason(String notPassReason) {
        this.notPassReason = notPassReason;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
