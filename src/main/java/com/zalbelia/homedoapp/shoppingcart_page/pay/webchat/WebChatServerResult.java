/*
 * Holds the answer to a prepayment request: a status code with its message, plus the three ids
 * that the class comment says can start payment when code is 1. It is a plain mutable bean with no
 * logic of its own.
 */
package com.zalbelia.homedoapp.shoppingcart_page.pay.webchat;

/**
 * 微信预支付结果：code为1时appid、mch_id、prepay_id可用于调起微信支付
 */
public class WebChatServerResult {

    /**
     * Check this before using the three ids; the class itself never checks it.
     */
    private int code;
    private String msg;
    private String appid;
    private String mch_id;
    private String prepay_id;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
