/*
 * Request body for auditing one task. status is a String code, so set exactly "20" or "21".
 * rejectReason stays null unless it is set.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 审核作业的请求实体
 */
public class TaskAuditBean {
    /**
     * 作业id
     */
    private String taskId;
    /**
     * 审核结果：20通过，21打回
     */
    private String status;
    /**
     * 打回原因
     */
    private String rejectReason;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
