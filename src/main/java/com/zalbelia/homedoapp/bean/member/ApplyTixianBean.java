/*
 * Holds four strings, amount, pwd, remark and verifyCode, and is Serializable, so it can be passed
 * around as one serialized object.
 */
package com.zalbelia.homedoapp.bean.member;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field changes it.
 */
public class ApplyTixianBean implements Serializable{
    /**
     * amount : 22
     * pwd : 22
     * remark : 22
     * verifyCode : 22
     */

    private String amount;
    private String pwd;
    private String remark;
    private String verifyCode;

    public String getAmount() {
        return amount;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRemark() {
        return remark;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
