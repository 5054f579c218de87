/*
 * Gives each exchange-order list status a color resource id and a string resource id. All three
 * constants use the same cold_green color, so only the label tells them apart on screen.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.R;

import java.io.Serializable;

/**
 * 换货订单list的状态枚举
 */
public enum ExchangeOrderStatus implements Serializable {

    WAIT_HANDLE(R.color.cold_green, R.string.exchange_list_wait_handle),
    HAS_SEND(R.color.cold_green, R.string.exchange_list_has_send),
    HAS_BACK(R.color.cold_green, R.string.exchange_list_has_back);

    private int statusColorRes, statusStringRes;

    ExchangeOrderStatus(int color, int desc) {
        this.statusColorRes = color;
        this.statusStringRes = desc;
    }

    public int getStatusColorRes() {
        return statusColorRes;
    }

    public int getStatusStringRes() {
        return statusStringRes;
    }
}
