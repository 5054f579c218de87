/*
 * Mutable holder of a single msg string, which is null until set.
 */
package com.zalbelia.homedoapp.bean.member;

public class setPayPasswordData {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
