/*
 * Response model for records grouped by time. data holds DateBean groups; each group has an
 * insertTime string and a list of entries, each with an amount, an operationType code and a
 * consumption flag. Everything is stored as received, and a missing list or group stays null.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 查看 / 发布信息需扣除的河豆记录
 */
public class DetailServicePriceResult extends NewBaseHttpResult {
    /**
     * Each element is one group keyed by its insertTime; the list itself may be null.
     */
    private List<DateBean> data;

    public List<DateBean> getData() {
        return data;
    }

    public void setData(List<DateBean> data) {
        this.data = data;
    }

    public static class DateBean {
        /**
         * insertTime is a plain string, so ordering groups by time needs parsing; the entry list
         * beside it may be null.
         */
        private String insertTime;
        private List<ZalbeliaBeanItemInfoBySceneTypeResps> zalbeliaBeanItemInfoBySceneTypeResps;

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public List<ZalbeliaBeanItemInfoBySceneTypeResps> getZalbeliaBeanItemInfoBySceneTypeResps() {
            return zalbeliaBeanItemInfoBySceneTypeResps;
        }

        public void setZalbeliaBeanItemInfoBySceneTypeResps(List<ZalbeliaBeanItemInfoBySceneTypeResps> zalbeliaBeanItemInfoBySceneTypeResps) {
            this.zalbeliaBeanItemInfoBySceneTypeResps = zalbeliaBeanItemInfoBySceneTypeResps;
        }
    }

    /**
     * 一条河豆流水：operationType 1 充值，2 赠送，3 支付，4 退款，5 扣除，6 过期
     */
    public static class ZalbeliaBeanItemInfoBySceneTypeResps {
        /**
         * amount is a double, so sums over many entries can pick up binary rounding error and need
         * rounding before display.
         */
        private double amount;
        /**
         * Holds the integer code listed above; a code outside that list is stored unchanged, with
         * no check.
         */
        private int operationType;
        // 是否消耗的是赠送河豆
        private boolean consumeGiveAwayZalbeLiaBean;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public boolean isConsumeGiveAwayZalbeLiaBean() {
            return consumeGiveAwayZalbeLiaBean;
        }

        public void setConsumeGiveAwayZalbeLiaBean(boolean consumeGiveAwayZalbeLiaBean) {
            this.consumeGiveAwayZalbeLiaBean = consumeGiveAwayZalbeLiaBean;
        }
    }
}
