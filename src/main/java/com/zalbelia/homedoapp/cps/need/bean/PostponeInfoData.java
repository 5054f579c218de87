/*
 * The current postponement state of a need as read from the server: need id and name, schedule,
 * start time, sign-up deadline, amount and quotation flag. All values are strings with no
 * defaults.
 */
package com.zalbelia.homedoapp.cps.need.bean;

/**
 * 需求当前的延期信息
 */
public class PostponeInfoData {
    /**
     * 需求id
     */
    private String pid;
    /**
     * 需求名称
     */
    private String name;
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
     * 金额
     */
    private String amount;
    /**
     * 是否由服务方报价，0为服务方报价
     */
    private String isQuotation;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * The flag is text, so compare it with the string "0" rather than a number.
     */
    public String getIsQuotation() {
        return isQuotation;
    }

    public void setIsQuotation(String isQuotation) {
        this.isQuotation = isQuotation;
    }
}
