/*
 * Carries a submit outcome. success is a primitive boolean, so it defaults to false when never
 * set, and message holds any text that comes with it.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 提交结果
 */
public class Status {
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 提示信息
     */
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
