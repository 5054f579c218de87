/*
 * Carries the order ids of a merged payment as one raw string, which the reader must split into
 * single ids.
 */
package com.zalbelia.homedoapp.goods_page.bean;

/**
 * 合并支付：订单id列表，以"|"或","分隔
 */
public class MergePayResult {

    private String orderIds;

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }
}
