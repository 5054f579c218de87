/*
 * Maps each order-list status to a pair of Android resource ids, one color and one string, which a
 * list row reads through the two getters. The ids are set once in the constructor, and the enum
 * has no setters.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.R;

import java.io.Serializable;

/**
 * 用户订单list的状态枚举
 */
public enum EUserOrderStatus implements Serializable {

    ERROR(R.color.C5, R.string.user_page_status_error),
    WAIT_PAY(R.color.cold_green, R.string.user_page_wait_pay),
    WAIT_RECEIVE(R.color.cold_green, R.string.user_page_wait_receive),
    FINISH(R.color.C5, R.string.user_page_complicate_finish),
    CANCEL(R.color.C5, R.string.user_page_cancel),
    /**
     * NOTGROUP shows the same text as CANCEL. WAIT_PAY_CAN_NOT_PAY and FINISH_CAN_NOT_RETURN reuse
     * the WAIT_PAY and FINISH text. Code that must tell these apart has to compare the constants,
     * not the labels.
     */
    NOTGROUP(R.color.C5, R.string.user_page_cancel),
    WAIT_PAY_CAN_NOT_PAY(R.color.cold_green, R.string.user_page_wait_pay),
    WAIT_SEND(R.color.cold_green, R.string.user_page_wait_send),
    WAIT_SETTLE(R.color.C5, R.string.user_page_wait_settle),
    WAIT_DEAL(R.color.C5, R.string.user_page_wait_deal),
    FINISH_CAN_NOT_RETURN(R.color.C5, R.string.user_page_complicate_finish),
    WAIT_DING_JIN(R.color.C5, R.string.user_page_wait_dingjin),//待定金
    DING_ZHI_ZHONG(R.color.C5, R.string.user_page_wait_dingzhizhong),//订制中
    WAIT_WEI_KUAN(R.color.C5, R.string.user_page_wait_weikuan); // 待尾款


    private int statusColorRes, statusStringRes;

    EUserOrderStatus(int color, int desc) {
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
