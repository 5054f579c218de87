/*
 * Holds the bidder's status as a String, so compare codes as text, for example "0".equals(status).
 */
package com.zalbelia.homedoapp.cps.net.bean;

/**
 * 服务方的中标状态
 */
public class BidStatusData {
    /**
     * 状态：0待确认，1、2、3为各阶段
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
