/*
 * Pairs each order status with a text color resource and a status string resource, both fixed per
 * constant and read through the two getters.
 */
package com.zalbelia.homedoapp.user_page.bean;

import com.zalbelia.homedoapp.R;

import java.io.Serializable;

/**
 * 订单状态
 */
public enum EUserOrderStatus implements Serializable {
    /**
     * Several statuses share one label. WAIT_PAY and WAIT_PAY_CAN_NOT_PAY both use
     * user_page_wait_pay, and FINISH and FINISH_CAN_NOT_RETURN both use
     * user_page_complicate_finish, so the shown text alone does not tell them apart.
     */
    ERROR(R.color.C5, R.string.user_page_status_error),
    WAIT_PAY(R.color.cold_green, R.string.user_page_wait_pay),
    WAIT_RECEIVE(R.color.cold_green, R.string.user_page_wait_receive),
    FINISH(R.color.C5, R.string.user_page_complicate_finish),
    CANCEL(R.color.C5, R.string.user_page_cancel),
    WAIT_PAY_CAN_NOT_PAY(R.color.cold_green, R.string.user_page_wait_pay),
    WAIT_SEND(R.color.cold_green, R.string.user_page_wait_send),
    WAIT_SETTLE(R.color.C5, R.string.user_page_wait_settle),
    WAIT_DEAL(R.color.C5, R.string.user_page_wait_deal),
    FINISH_CAN_NOT_RETURN(R.color.C5, R.string.user_page_complicate_finish);
    /**
     * 订单状态文字颜色
     */
    private int statusColorRes;
    /**
     * 订单状态文字
     */
    private int statusStringRes;

    /**
     * @param statusColorRes  订单状态文字颜色
     * @param statusStringRes 订单状态文字
     */
    EUserOrderStatus(int statusColorRes, int statusStringRes) {
        // The two resource ids are set only here; there are no setters, so each constant keeps its
        // pair.
        this.statusColorRes = statusColorRes;
        this.statusStringRes = statusStringRes;
    }

    public int getStatusColorRes() {
        return statusColorRes;
    }

    public int getStatusStringRes() {
        return statusStringRes;
    }
}
