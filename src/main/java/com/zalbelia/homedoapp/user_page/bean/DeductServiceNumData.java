/*
 * Holds the deduction answer from a response. isData decides whether the deduction applies, and
 * msg supplies the text used when it is false; an unset data reads as false.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 撤单时的次数抵扣信息：data为true时可以抵扣，否则显示msg
 */
public class DeductServiceNumData {
    private boolean data;
    private String msg;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
