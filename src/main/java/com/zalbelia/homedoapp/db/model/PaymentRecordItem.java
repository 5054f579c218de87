/*
 * Row of the payment record table, mapped by ORMLite; the create_time column comes from
 * BaseEntity.
 */
package com.zalbelia.homedoapp.db.model;

import com.zalbelia.homedoapp.db.model.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 支付请求记录：订单号、支付方式、请求时间、网络类型、账号
 */
@DatabaseTable(tableName = PaymentRecordItem.TABLE_PAYMENT_RECORD)
public class PaymentRecordItem extends BaseEntity {
    /**
     * Referenced by the annotation on the class, so the table name is defined in one place.
     */
    public static final String TABLE_PAYMENT_RECORD = "tb_payment_record";

    /**
     * Filled in by the database on insert. Until then it stays 0, and there is no setter.
     */
    @DatabaseField(columnName = "payment_id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "order_id")
    private String orderId;
    @DatabaseField(columnName = "pay_type")
    private String payType;
    /**
     * Stored as a plain string column, not as a Date like create_time.
     */
    @DatabaseField(columnName = "request_date")
    private String requestDate;
    @DatabaseField(columnName = "network_state")
    private String networkState;
    /**
     * Integer rather than int, so the column can hold null when no account is set.
     */
    @DatabaseField(columnName = "account_id")
    private Integer accountId;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getNetworkState() {
        return networkState;
    }

    public void setNetworkState(String networkState) {
        this.networkState = networkState;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}
