/*
 * Maps three order kinds to fixed integer codes, 12, 4 and 8, each read through getOrderType.
 */
package com.zalbelia.homedoapp.bean.member;

public enum OrderType {
    ORDER_TYPE_GOODS(12),   //商品
    ORDER_TYPE_WORK(4),     //工料
    ORDER_TYPE_RETURN(8);   //退货
    private int orderType;

    /**
     * The code is set per constant, not by position: ORDER_TYPE_GOODS has ordinal 0 but
     * getOrderType returns 12.
     */
    OrderType(int type) {
        this.orderType = type;
    }

    public int getOrderType() {
        return orderType;
    }
}
