/*
 * Holds the invoice details, receiver contact data and review state of one VAT invoice entry. It
 * is a plain mutable bean with no checks: every field stays null or 0 until its setter runs.
 * Unlike UserOrderRefundData, it does not implement Serializable.
 */
package com.zalbelia.homedoapp.user_page.bean;

public class VatInvoiceItemData {
    /**
     * Three review states; verifyType stays null until setVerifyType runs, so a switch on it needs
     * a null guard first.
     */
    public enum VERTIFY_TYPE{
        PASS, INTHEAUDIT, FAILED;
    }
    private String companyName;
    /**
     * invoiceType, count, invoiceTitle and invoiceContent have setters but no getters here, so
     * code outside this class cannot read them back.
     */
    private int invoiceType;
    private int count;
    private String invoiceTitle;
    private String invoiceContent;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * Tax number, address, phone, bank name and bank account are stored as free text; no format or
     * length is checked.
     */
    private String taxNumber;
    private String address;
    private String phone;
    private String bankName;
    private String bankAccount;
    private String email;
    private VERTIFY_TYPE verifyType;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public VERTIFY_TYPE getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(VERTIFY_TYPE verifyType) {
        this.verifyType = verifyType;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
