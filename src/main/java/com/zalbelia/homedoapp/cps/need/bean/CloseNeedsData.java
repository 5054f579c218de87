/*
 * Shared result of need actions such as close, sign-up or winning bid, and also the response type
 * of ApplyPostponeRequest. data carries a value specific to the action.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 需求操作（关闭、报名、中标等）的返回结果
 */
public class CloseNeedsData {
    /**
     * 返回的数据，如报名返回支付绑定id
     */
    private String data;
    /**
     * 提示信息
     */
    private String message;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
