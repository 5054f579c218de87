/*
 * Three order kinds, each tied to a fixed int code (12, 4 and 8) that getOrderType returns.
 */
package com.zalbelia.homedoapp.user_page.bean;

/**
 * 订单类型
 */

public enum  OrderType {
    ORDER_TYPE_GOODS(12), ORDER_TYPE_WORK(4), ORDER_TYPE_RETURN(8);
    private int orderType;
    OrderType(int i) {
        this.orderType = i;
    }
    public int getOrderType() {
        return orderType;
    }
}
