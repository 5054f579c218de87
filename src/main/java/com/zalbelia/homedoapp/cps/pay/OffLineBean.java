package com.zalbelia.homedoapp.cps.pay;

/**
 * 线下支付的请求实体
 */
public class OffLineBean {
    /**
     * 需求id
     */
    private String pid;
    /**
     * 支付绑定id
     */
    private String pbindId;
    /**
     * 金额
     */
    private String amount;
    /**
     * 收款账户：1交通银行，2招商银行
     */
    private int payMode;
    /**
     * 付款类型：2履约金，3首付款，4申请费
     */
    private int payType;
    /**
     * 汇款单位
     */
    private String remittanceCompany;
    /**
     * 汇款银行
     */
    private String remittanceBank;
    /**
     * 收款账户信息
     */
    private String bankInfo;
    /**
     * 备注
     */
    private String description;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemittanceCompany() {
        return remittanceCompany;
    }

    public void setRemittanceCompany(String remittanceCompany) {
        this.remittanceCompany = remittanceCompany;
    }

    public String getRemittanceBank() {
        return remittanceBank;
    }

    public void setRemittanceBank(String remittanceBank) {
        this.remittanceBank = remittanceBank;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
