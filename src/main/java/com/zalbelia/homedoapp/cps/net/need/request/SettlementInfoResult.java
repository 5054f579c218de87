/*
 * Holds a need's settlement text and whether it is fully paid, as the reply type of
 * SettlementInfoRequest; it is a plain bean with no logic.
 */
package com.zalbelia.homedoapp.cps.net.need.request;

/**
 * 需求的结算信息
 */
public class SettlementInfoResult {
    /**
     * 结算说明
     */
    private String settlementInfo;
    /**
     * 是否已全部付款
     */
    private boolean fullyPaid;

    public String getSettlementInfo() {
        return settlementInfo;
    }

    public void setSettlementInfo(String settlementInfo) {
        this.settlementInfo = settlementInfo;
    }

    /**
     * fullyPaid is a primitive boolean, so this returns false when the value was never set.
     */
    public boolean isFullyPaid() {
        return fullyPaid;
    }

    public void setFullyPaid(boolean fullyPaid) {
        this.fullyPaid = fullyPaid;
    }
}
