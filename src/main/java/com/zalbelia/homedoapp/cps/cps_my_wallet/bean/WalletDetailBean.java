/*
 * One page of wallet history: the records on that page plus the overall count used for paging.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.bean;

import java.util.List;

/**
 * 钱包收支明细（一页）：明细记录和总条数
 */
public class WalletDetailBean {
    /**
     * 明细记录，每页最多10条
     */
    private List<Record> records;
    /**
     * 总条数
     */
    private int total;

    /**
     * Only the record list has a getter here.
     */
    public List<Record> getRecords() {
        return records;
    }

    /**
     * 一条收支记录：金额、时间、说明
     */
    public static class Record {
        private double amount;
        private String insertTime;
        private String remark;
    }
}
