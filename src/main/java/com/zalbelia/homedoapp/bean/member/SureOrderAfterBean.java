/*
 * Holds the list of order ids set through setOrderIds. The caller's list is stored by reference.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class SureOrderAfterBean {
    private List<Integer> orderIds;

    public void setOrderIds(List<Integer> orderIds) {
        this.orderIds = orderIds;
    }
}
