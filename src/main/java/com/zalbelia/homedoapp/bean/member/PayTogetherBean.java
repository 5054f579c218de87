/*
 * Wraps a single boolean that starts false, so a bean that is never set reports no combined
 * payment.
 */
package com.zalbelia.homedoapp.bean.member;

/**
 * 是否需要合并支付的标志，用于Activity之间的跳转传递
 */

public class PayTogetherBean {

    private boolean isPayTogether;

    public boolean isPayTogether() {
        return isPayTogether;
    }

    /**
     * Setter named setIsPayTogether while the getter is isPayTogether.
     */
    public void setIsPayTogether(boolean payTogether) {
        isPayTogether = payTogether;
    }
}
