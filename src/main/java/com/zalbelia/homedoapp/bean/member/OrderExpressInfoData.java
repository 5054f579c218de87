/*
 * Mutable holder for one shipping or invoice entry of an order. It holds courier details
 * (expressCompany, expressNummber), invoice details (invoiceId, invoiceNumber), a state
 * description, a time, goods name and image fileName, and the dataType, type, status and productId
 * values. Callers fill it through setters. No method checks or converts any value.
 */
package com.zalbelia.homedoapp.bean.member;

public class OrderExpressInfoData {
    /**
     * dataType is a String and type is an int. Each is set on its own, and nothing here keeps them
     * consistent.
     */
    private String dataType;
    /**
     * type is a primitive int that reads 0 until setType is called.
     */
    private int type;
    private String expressCompany;
    /**
     * The accessors getExpressNummber and setExpressNummber follow this field name, so a rename
     * must change all three together.
     */
    private String expressNummber;
    /**
     * invoiceId and invoiceNumber are separate strings. Neither is derived from the other.
     */
    private String invoiceId;
    private String stateDesc;
    private String time;
    private String goodsName;
    private String fileName;
    private String invoiceNumber;
    private String status;
    private String productId;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNummber() {
        return expressNummber;
    }

    public void setExpressNummber(String expressNummber) {
        this.expressNummber = expressNummber;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
