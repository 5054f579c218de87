/*
 * Holds one page of the user's bills. totalCount counts all bills, while billList has only the
 * current page. Comparing the rows loaded so far with totalCount tells whether more pages remain.
 * Each BillBean is a summary row that keeps display names rather than codes.
 */
package com.zalbelia.homedoapp.cps.net.bean;

import java.util.List;

/**
 * 我的账单列表
 */
public class BillListBean {
    /**
     * 账单总数
     */
    private int totalCount;
    /**
     * 当前页的账单
     */
    private List<BillBean> billList;

    /**
     * An int, so it reads 0 rather than null when never set. A 0 with an empty list means there
     * are no bills.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * May be null if never set, so check it before iterating. Example: totalCount 25 at 10 rows a
     * page gives three pages, the last holding 5.
     */
    public List<BillBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillBean> billList) {
        this.billList = billList;
    }

    /**
     * 一条账单
     */
    public static class BillBean {
        /**
         * 账单id
         */
        private String id;
        /**
         * 需求名称
         */
        private String projectName;
        /**
         * 付款类型
         */
        private String payTypeName;
        /**
         * 金额
         */
        private String amount;
        /**
         * 支付状态
         */
        private String payStatusName;
        /**
         * 时间
         */
        private String createTime;

        /**
         * A summary row for one bill. Every field is a String kept as received, including amount
         * and createTime, which are not parsed here.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayStatusName() {
            return payStatusName;
        }

        public void setPayStatusName(String payStatusName) {
            this.payStatusName = payStatusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
