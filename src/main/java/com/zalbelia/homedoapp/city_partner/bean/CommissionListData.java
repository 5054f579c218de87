/*
 * Serializable page of commission detail rows, plus the record count across all pages.
 * CommissionListModel delivers it, and CommissionAdapter copies its rows, skipping a null list.
 */
package com.zalbelia.homedoapp.city_partner.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 佣金明细列表（一页）
 */
public class CommissionListData implements Serializable {
    /** 总记录数 */
    private int total;
    /** 本页明细 */
    private List<CommissionDetailData> rows;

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
