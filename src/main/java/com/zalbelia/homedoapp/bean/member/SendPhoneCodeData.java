/*
 * Holds a numeric code, a message and a string payload as three independent fields. Until they are
 * set, the code is 0 and the strings are null.
 */
package com.zalbelia.homedoapp.bean.member;

public class SendPhoneCodeData {
    private int code;
    private String msg;
    private String datat;

    public int getCode() {
        return code;
    }

    public String getDatat() {
        return datat;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatat(String datat) {
        this.datat = datat;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
