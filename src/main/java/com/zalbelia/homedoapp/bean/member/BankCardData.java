/*
 * Mutable bank card record with a getter and a setter for each field: bank name, branch name, card
 * number and a file name. It has no supertype and no nesting, so callers build and edit it
 * directly, and every field starts as null.
 */
package com.zalbelia.homedoapp.bean.member;

public class BankCardData {
    private String bankName;
    private String subBankName;
    private String bankNum;
    private String fileName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
