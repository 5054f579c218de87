/*
 * Serializable parameter object for a CPS project payment. It holds the ids, amount and uid as
 * strings and the pay type and mode as ints, each with a plain getter and setter.
 */
package com.zalbelia.retrofit_http_library.http.cps.pay;

import java.io.Serializable;

/**
 * CPS 项目支付参数：项目 id、投标 id、金额、支付类型（2 履约金，3，4 申请费）与支付方式
 */
public class PayRequestData implements Serializable {
    private String pid;
    private String pbindId;
    /**
     * The amount is text, so this class imposes no number format.
     */
    private String amount;
    /**
     * An unset int reads as 0, which is not one of the type codes listed above.
     */
    private int payType;
    private int payMode;
    private String uid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPbindId() {
        return pbindId;
    }

    public void setPbindId(String pbindId) {
        this.pbindId = pbindId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
