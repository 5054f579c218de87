/*
 * Read-only parcel logistics record with no setters, so only reflection-based parsing fills it.
 * Gson's SerializedName maps the keys expressCompany, expressNumber and invoiceId onto the
 * differently named fields expressChannel, expressNo and deliveryNo.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 一个包裹的物流：快递公司、快递单号、订单号、发货单号和供应商，打开物流详情时用
 */
public class ExpressInfo {
    /**
     * Only the annotation value must match the response key; changing it leaves the field null
     * after parsing, while renaming the Java field does not.
     */
    @SerializedName("expressCompany")
    private String expressChannel;
    @SerializedName("expressNumber")
    private String expressNo;
    private String orderId;
    @SerializedName("invoiceId")
    private String deliveryNo;
    private String supplierId;

    public String getExpressChannel() {
        return expressChannel;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getSupplierId() {
        return supplierId;
    }
}
