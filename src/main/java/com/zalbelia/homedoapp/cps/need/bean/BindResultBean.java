/*
 * Holds the payment bind id returned after the first-payment instalments are submitted.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 提交首付款分期的返回结果
 */
public class BindResultBean {
    /**
     * 支付绑定id
     */
    private String bindId;

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }
}
