/*
 * Holds the fields of one bank-card authentication request as plain strings: a name for the work,
 * the person's real name and phone, the card number, the reserved phone, the cardholder and bank,
 * three certificate image values and a source. Callers fill it through the setters and read it
 * back through the getters. There is no constructor logic, validation, trimming or defaulting, so
 * any field left unset stays null, and every setter stores whatever it is given, null or empty
 * included.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 银行卡认证的请求实体
 */
public class SubmitWorkData {
    /**
     * The only field without a description; the class sets no rule on its content, and it is read
     * and written solely through getWorkName and setWorkName.
     */
    private String workName;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 银行卡号
     */
    private String bankAccount;
    /**
     * 预留手机号
     */
    private String reservedMobile;
    /**
     * 持卡人姓名
     */
    private String cardholderName;
    /**
     * 开户银行
     */
    private String bankName;
    /**
     * 财务证明图片
     */
    private String financeCertificate;
    /**
     * 社保证明图片
     */
    private String socialSecurityCertificate;
    /**
     * 学历证明图片
     */
    private String educationCertificate;
    /**
     * 来源
     */
    private String source;

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getReservedMobile() {
        return reservedMobile;
    }

    public void setReservedMobile(String reservedMobile) {
        this.reservedMobile = reservedMobile;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFinanceCertificate() {
        return financeCertificate;
    }

    /**
     * The three certificate fields are stored as given; nothing here checks whether the string is
     * a path, a link or empty, so that is left to the code that fills and sends the request.
     */
    public void setFinanceCertificate(String financeCertificate) {
        this.financeCertificate = financeCertificate;
    }

    public String getSocialSecurityCertificate() {
        return socialSecurityCertificate;
    }

    public void setSocialSecurityCertificate(String socialSecurityCertificate) {
        this.socialSecurityCertificate = socialSecurityCertificate;
    }

    public String getEducationCertificate() {
        return educationCertificate;
    }

    public void setEducationCertificate(String educationCertificate) {
        this.educationCertificate = educationCertificate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
