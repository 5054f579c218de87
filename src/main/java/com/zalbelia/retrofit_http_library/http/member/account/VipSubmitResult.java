/*
 * Response for submitting a membership purchase: the base result plus a string data field holding
 * the cashier order number.
 */
package com.zalbelia.retrofit_http_library.http.member.account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;


/**
 * 开通会员提交结果，data 为收银台订单号
 */
public class VipSubmitResult extends BaseHttpResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
