/*
 * A mutable bean with no checks. Both fields stay null until they are set, so reading tradeNo or
 * payInfo before an order reply is stored gives null.
 */
package com.zalbelia.homedoapp.cps.net.pay;

/**
 * 下单返回的支付信息（支付宝、微信、银联共用）
 */
public class AlipayResult {
    /**
     * 交易号
     */
    private String tradeNo;
    /**
     * 交给支付SDK的订单信息
     */
    private String payInfo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
