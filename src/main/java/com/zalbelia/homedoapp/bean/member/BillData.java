/*
 * Mutable invoice record covering the invoice kind, the title, company tax and bank details, the
 * delivery contact, an email and a status. Most fields have a getter and a setter, but status,
 * userFaccount and normalInvoiceCompayName can only be read, so their values must arrive by some
 * path other than these setters. The nested TYPE enum pairs each invoice kind with its Chinese
 * label, and getType() returns null until setType is called.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or renaming members stops instances serialized before the change from being
 * read back. Every field is a String, int, boolean or enum, and all of these serialize.
 */
public class BillData implements Serializable {
    /**
     * Stored as the enum rather than its text; the display label comes from type.getText(), so a
     * null type must be checked before that call.
     */
    private TYPE type;
    private int generalType;
    private String head;
    private String companyName;
    private String taxpayerId;
    private String regAdress;
    private String regPhone;
    private String bankName;
    private String bankAccount;
    private String tel;
    private String content;
    private String email;
    private String invoiceCode;
    private String receiver;
    private String area;
    private String address;
    private int status;
    // 是否企业账户（企业账户的发票抬头为公司名称，不可修改）
    private boolean userFaccount;
    private String normalInvoiceCompayName;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getGeneralType() {
        return generalType;
    }

    public void setGeneralType(int generalType) {
        this.generalType = generalType;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public String getRegAdress() {
        return regAdress;
    }

    public void setRegAdress(String regAdress) {
        this.regAdress = regAdress;
    }

    public String getRegPhone() {
        return regPhone;
    }

    public void setRegPhone(String regPhone) {
        this.regPhone = regPhone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public boolean isUserFaccount() {
        return userFaccount;
    }

    public String getNormalInvoiceCompayName() {
        return normalInvoiceCompayName;
    }

    /**
     * Java serializes enum constants by name, so renaming a constant breaks instances stored
     * earlier; NONE is the choice labelled as issuing no invoice.
     */
    public static enum TYPE {
        NORMAL("普通发票"), EXTRA("增值税专票"), ALL_ELECTRONIC("全电专票"), ALL_ELECTRONIC_NORMAL("全电普票"), ELECTRONIC("电子发票"), NONE("不开发票");

        private final String text;

        TYPE(String text) {
            this.text = text;
        }

        /**
         * 结算页发票一栏显示的发票类型名称
         */
        public String getText() {
            return text;
        }
    }
}
