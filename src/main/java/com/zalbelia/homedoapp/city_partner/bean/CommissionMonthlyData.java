/*
 * Serializable monthly commission: a month label, the month's total as a double, the record count
 * and one page of detail rows. CommissionMonthlyView shows month and totalAmount in its header and
 * hands rows to CommissionAdapter.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当月佣金：月份、合计和当月明细（一页）
 */
public class CommissionMonthlyData implements Serializable {
    /** 月份 */
    private String month;
    /** 当月佣金合计 */
    private double totalAmount;
    /** 总记录数 */
    private int total;
    /** 本页明细 */
    private List<CommissionDetailData> rows;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * A double prints in its default form after the ¥ prefix in CommissionMonthlyView, so 12.5
     * shows as ¥12.5 and 12 as ¥12.0.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommissionDetailData> getRows() {
        return rows;
    }

    public void setRows(List<CommissionDetailData> rows) {
        this.rows = rows;
    }
}
