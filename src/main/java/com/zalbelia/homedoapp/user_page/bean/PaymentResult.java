/*
 * Holds the result of submitting the balance payment. Both fields are Strings, so code checks need
 * string comparison and amount must be parsed before arithmetic.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 支付尾款提交结果：code为"8"时去收银台，为"7"时已付清，amount为还需支付的金额
 */
public class PaymentResult {
    private String code;
    private String amount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
