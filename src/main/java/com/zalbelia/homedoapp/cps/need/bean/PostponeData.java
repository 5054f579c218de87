/*
 * Request body for a postpone application: the need id plus a new schedule, start time, sign-up
 * deadline and amount. Its fields match PostponeInfoData, except that it has no name and no
 * isQuotation.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 延期申请的请求实体
 */
public class PostponeData {
    /**
     * 需求id
     */
    private String pid;
    /**
     * 工期
     */
    private String schedule;
    /**
     * 开工时间
     */
    private String startTime;
    /**
     * 报名截止时间
     */
    private String applyDealineTime;
    /**
     * 金额，服务方报价时不传
     */
    private String amount;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getApplyDealineTime() {
        return applyDealineTime;
    }

    public void setApplyDealineTime(String applyDealineTime) {
        this.applyDealineTime = applyDealineTime;
    }

    /**
     * Leave this null when the provider quotes the price, following the field's own rule.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
