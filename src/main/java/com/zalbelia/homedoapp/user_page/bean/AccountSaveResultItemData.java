/*
 * Holds one saved account result: ids, account and product names, save time, and a picture URL
 * with its PICTYPE. The accessors only pass values through, and toString joins the fields into one
 * line.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 账户保存结果数据类
 */

public class AccountSaveResultItemData {
    /**
     * Picture categories stored in picType. picType has no getter or setter in this class, so
     * toString is the only code here that reads it.
     */
    public enum PICTYPE {
        VIDEO, BATTERY, LINE, DIASCOPE
    }
    private String id;
    private String accountId;
    private String accountName;
    private String productName;
    private String saveTime;
    private String picUrl;
    private PICTYPE picType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * accountId has a setter but no getter; only toString reads it.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        // accountId and accountName are printed back to back inside one quoted value.
        return "AccountSaveResultItemData{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + accountName  + '\'' +
                ", productName='" + productName + '\'' +
                ", saveTime='" + saveTime + '\'' +
                ", pictype=" + picType +
                '}';
    }
}
