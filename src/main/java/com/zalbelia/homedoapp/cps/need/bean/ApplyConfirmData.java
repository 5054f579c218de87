/*
 * Request body for confirming a payment application: applyId identifies the application, and pid
 * identifies the need it belongs to.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 确认付款申请的请求实体
 */
public class ApplyConfirmData {
    /**
     * 付款申请id
     */
    private String applyId;
    /**
     * 需求id
     */
    private String pid;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
