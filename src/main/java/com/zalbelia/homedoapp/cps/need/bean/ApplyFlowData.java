/*
 * One page of payment application records from the server, holding paging counters and the rows of
 * that page. Each PageListBean holds the name, amount, status and time of one application. Every
 * value is a String, including page number, size and total, so they must be parsed before any
 * arithmetic.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 付款申请记录列表
 */
public class ApplyFlowData {
    /**
     * 当前页号
     */
    private String page_no;
    /**
     * 每页条数
     */
    private String page_size;
    /**
     * 总条数
     */
    private String total;
    /**
     * 当前页的数据
     */
    private List<PageListBean> page_list;

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Has no default; it stays null until set, so check it before iterating.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一条付款申请记录
     */
    public static class PageListBean {
        /**
         * 申请名称
         */
        private String applyName;
        /**
         * 申请金额
         */
        private String applyAmount;
        /**
         * 申请状态
         */
        private String statusName;
        /**
         * 申请时间
         */
        private String createTime;

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        /**
         * Kept as the received text, with no numeric parsing here.
         */
        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
