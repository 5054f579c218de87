/*
 * Carries the invoice information that a save request sends. It has the same thirteen String
 * fields as InvoiceCompanyBean, from type and title through the recipient and mailing address to
 * the company's tax, registration and bank details. It is a plain holder with no validation or
 * defaults. Any field left unset stays null, so callers fill in what the chosen invoice type
 * needs.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 保存发票信息的请求实体，invoiceId为空时新增
 */
public class SaveInvoiceInfoData {
    /**
     * 发票信息id
     */
    private String invoiceId;
    /**
     * 发票类型：普通发票、专用发票
     */
    private String invoiceType;
    /**
     * 发票抬头
     */
    private String invoiceTitle;
    /**
     * 发票内容
     */
    private String content;
    /**
     * 收票人
     */
    private String addressee;
    /**
     * 收票人手机
     */
    private String mobile;
    /**
     * 收票地址
     */
    private String address;
    /**
     * 单位名称
     */
    private String companyName;
    /**
     * 纳税人识别号
     */
    private String taxpayerIdenNum;
    /**
     * 注册地址
     */
    private String registAddress;
    /**
     * 注册电话
     */
    private String registPhone;
    /**
     * 开户银行
     */
    private String bank;
    /**
     * 银行账号
     */
    private String bankAccount;

    /**
     * Only this id decides between add and update. To edit, copy it from InvoiceCompanyBean; to
     * add, leave it null or empty. A bean reused after an edit keeps the old id, so clear the id
     * before adding a new record.
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * Stored as given. Nothing here limits it to the two types named in the field comment.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    /**
     * mobile and registPhone are free text, with no format check.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * The company fields are sent untouched, so trimming or checking them must happen before they
     * are set.
     */
    public String getTaxpayerIdenNum() {
        return taxpayerIdenNum;
    }

    public void setTaxpayerIdenNum(String taxpayerIdenNum) {
        this.taxpayerIdenNum = taxpayerIdenNum;
    }

    public String getRegistAddress() {
        return registAddress;
    }

    public void setRegistAddress(String registAddress) {
        this.registAddress = registAddress;
    }

    public String getRegistPhone() {
        return registPhone;
    }

    public void setRegistPhone(String registPhone) {
        this.registPhone = registPhone;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
