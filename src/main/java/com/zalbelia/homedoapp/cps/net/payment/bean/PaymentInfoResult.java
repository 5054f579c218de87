/*
 * A bean for the down-payment rate and the instalment choices. Both are kept as strings, so
 * nothing is parsed here, and periods stays null if it is never set.
 */
package com.zalbelia.homedoapp.cps.net.payment.bean;

import java.util.List;

/**
 * 首付款支付信息
 */
public class PaymentInfoResult {
    /**
     * 首付比例，如0.3
     */
    private String firstPayRate;
    /**
     * 可选的分期，如不分期、分二期
     */
    private List<String> periods;

    public String getFirstPayRate() {
        return firstPayRate;
    }

    public void setFirstPayRate(String firstPayRate) {
        this.firstPayRate = firstPayRate;
    }

    public List<String> getPeriods() {
        return periods;
    }

    public void setPeriods(List<String> periods) {
        this.periods = periods;
    }
}
