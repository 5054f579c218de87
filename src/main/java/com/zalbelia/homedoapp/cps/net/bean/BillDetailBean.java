/*
 * Holds one bill's detail as plain fields: payment ids, type and status codes with their display
 * names, the amount, and the requirement's name, address and service type. Every value is a
 * String, including the codes and the amount. Callers therefore compare codes by text and parse
 * the amount themselves.
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 账单详情
 */
public class BillDetailBean {
    /**
     * 账单id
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
     * 付款类型，2为履约金
     */
    private String payType;
    /**
     * 付款类型名称
     */
    private String payTypeName;
    /**
     * 金额
     */
    private String amount;
    /**
     * 支付状态，20为待支付
     */
    private String payStatus;
    /**
     * 支付状态名称
     */
    private String payStatusName;
    /**
     * 付款内容
     */
    private String payContent;
    /**
     * 需求名称
     */
    private String projectName;
    /**
     * 地址
     */
    private String address;
    /**
     * 详细地址
     */
    private String addressDetail;
    /**
     * 服务类型
     */
    private String serviceType;
    /**
     * 需求状态码
     */
    private String needStatus;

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

    /**
     * The code is a String and may be null, so test it with "2".equals(getPayType()) rather than
     * == or a number compare.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * Returned as text. Parse it first, for example new BigDecimal("12.50"), before any
     * arithmetic. It is null if never set.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Test for a bill awaiting payment with "20".equals(getPayStatus()). Any other code, or null,
     * fails that test.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getPayContent() {
        return payContent;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * address and addressDetail are kept separately, and nothing here joins them.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * needStatus is the requirement's code, separate from payStatus, which belongs to the bill
     * itself.
     */
    public String getNeedStatus() {
        return needStatus;
    }

    public void setNeedStatus(String needStatus) {
        this.needStatus = needStatus;
    }
}
