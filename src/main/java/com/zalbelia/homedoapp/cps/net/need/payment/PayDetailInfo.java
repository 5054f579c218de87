/*
 * Holds the details of one payment application, the reply type of PayDetailRequest. Its fields are
 * ids tying it to a need and a payment binding, the requested, pending, total and unpaid amounts,
 * the proof images, a status code with its display name, a needPay flag and the creation time. It
 * is a plain bean of getters and setters with no logic. Every amount stays a string, so any
 * arithmetic or formatting is left to the caller.
 */
package com.zalbelia.homedoapp.cps.net.need.payment;

/**
 * 付款申请详情
 */
public class PayDetailInfo {
    /**
     * 付款申请id
     */
    private String id;
    /**
     * 需求id
     */
    private String pid;
    /**
     * 支付绑定id
     */
    private String pbindId;
    /**
     * 申请名称
     */
    private String applyName;
    /**
     * 申请金额
     */
    private String applyAmount;
    /**
     * 待支付金额
     */
    private String amount;
    /**
     * 需求总金额
     */
    private String allAmount;
    /**
     * 未支付金额
     */
    private String unPayedAmount;
    /**
     * 申请凭证图片，以逗号分隔
     */
    private String applyProof;
    /**
     * 申请状态码，10为待确认
     */
    private String status;
    /**
     * 申请状态
     */
    private String statusName;
    /**
     * 是否需要支付
     */
    private boolean needPay;
    /**
     * 申请时间
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPbindId() {
        return pbindId;
    }

    public void setPbindId(String pbindId) {
        this.pbindId = pbindId;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    /**
     * Returns the stored string with no parsing; it is a separate field from the one
     * getApplyAmount returns.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getUnPayedAmount() {
        return unPayedAmount;
    }

    public void setUnPayedAmount(String unPayedAmount) {
        this.unPayedAmount = unPayedAmount;
    }

    /**
     * Returns the single stored string. Splitting it on commas into separate images is left to the
     * caller, and the result is null if the field was never set.
     */
    public String getApplyProof() {
        return applyProof;
    }

    public void setApplyProof(String applyProof) {
        this.applyProof = applyProof;
    }

    /**
     * The code comes back as a string, so a check for the pending state compares against "10", not
     * the number 10.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * needPay is a primitive boolean, so this returns false when the field was never set.
     */
    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
