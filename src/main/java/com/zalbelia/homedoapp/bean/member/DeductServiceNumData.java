/*
 * Mutable holder of a boolean result, a message and a permission flag; of the three, only msg can
 * be read back.
 */
package com.zalbelia.homedoapp.bean.member;

public class DeductServiceNumData {
    private boolean data;
    private String msg;
    private boolean permission;

    public void setData(boolean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }
}
