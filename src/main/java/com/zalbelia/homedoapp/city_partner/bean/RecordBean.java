/*
 * Serializable summary returned by CommissionPresenter: the number of people recommended and the
 * accumulated commission as a double. The primitive fields default to 0 and 0.0 when never set.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;

/**
 * 推荐记录汇总：推荐人数和累计佣金
 */
public class RecordBean implements Serializable {
    /** 推荐人数 */
    private int recommendCount;
    /** 累计佣金 */
    private double commission;

    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
