/*
 * Holds a payment verification reply: a status code, the amount paid and a comma-separated list of
 * order ids, each read and written through plain accessors.
 */
package com.zalbelia.retrofit_http_library.http.pay;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UnionPayVerifyResult extends BaseHttpResult{
    private int IsOK;      //是否成功    11    success    10    fail表单验证不通过
    private double Amount;        //支付金额
    private String OrderIds;     //多个订单号用逗号分隔

    /**
     * IsOK is a primitive int, so an instance whose setter never ran reports 0, which is neither
     * of the two codes in its comment.
     */
    public int getIsOK() {
        return IsOK;
    }

    public void setIsOK(int isOK) {
        IsOK = isOK;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getOrderIds() {
        return OrderIds;
    }

    public void setOrderIds(String orderIds) {
        OrderIds = orderIds;
    }
}
