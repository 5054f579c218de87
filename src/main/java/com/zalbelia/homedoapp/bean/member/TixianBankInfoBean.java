/*
 * Plain holder with no base class and no logic for a bank name, a bank account, an available
 * amount kept as text, and two boolean flags that default to false.
 */
package com.zalbelia.homedoapp.bean.member;

public class TixianBankInfoBean {

    private String bankName;
    private String bankAccount;
    /**
     * A String, so it must be parsed before any arithmetic.
     */
    private String avaiAmount;
    private boolean isHasPayPassWord;
    private boolean isZJB;

    public String getAvaiAmount() {
        return avaiAmount;
    }

    public void setAvaiAmount(String avaiAmount) {
        this.avaiAmount = avaiAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isHasPayPassWord() {
        return isHasPayPassWord;
    }

    /**
     * Named setIsHasPayPassWord while the getter is isHasPayPassWord; JavaBeans introspection maps
     * them to different property names.
     */
    public void setIsHasPayPassWord(boolean isHasPayPassWord) {
        this.isHasPayPassWord = isHasPayPassWord;
    }

    public boolean isZJB() {
        return isZJB;
    }

    public void setIsZJB(boolean isZJB) {
        this.isZJB = isZJB;
    }
}
