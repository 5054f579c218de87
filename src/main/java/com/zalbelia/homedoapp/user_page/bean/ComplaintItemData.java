/*
 * Holds one complaint record: its processing state as a DEALFLOW, an order number, a date,
 * content, a reason and an attachment, each with pass-through accessors.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 投诉单子的数据类
 */

public class ComplaintItemData {
    /**
     * The two processing states a complaint can be in, stored in dealFlow.
     */
    public enum DEALFLOW{
        ONTHEWAY, COMPLICATE
    }
    private DEALFLOW dealFlow;
    private long orderNum;
    private String date;
    private String content;
    private String reason;
    private String attachment;

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public DEALFLOW getDealFlow() {
        return dealFlow;
    }

    public void setDealFlow(DEALFLOW dealFlow) {
        this.dealFlow = dealFlow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The order number is set through setOrderNum but read back through getOrderId; both use the
     * same long field.
     */
    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public long getOrderId() {
        return orderNum;
    }

    @Override
    public String toString() {
        // toString leaves out reason and attachment, and prints the numeric order number inside
        // quotes.
        return "ComplaintItemData{" +
                "dealflow=" + dealFlow +
                ", orderNum='" + orderNum + '\'' +
                ", date='" + date + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
