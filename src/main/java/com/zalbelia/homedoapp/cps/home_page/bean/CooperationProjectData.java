/*
 * Holds one page of cooperation projects from the server: paging counters plus the rows of that
 * page. Every field, the counters included, is a String, so code that needs numbers must parse
 * them and handle null or non-numeric text itself. Getters return the stored references directly
 * and give null until the matching setter runs. ProjectView's adapter reads the nested row type:
 * name as the title, status name, address as the content, create time and amount, each shown as
 * text with no formatting.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.util.List;

/**
 * 合作项目列表
 */
public class CooperationProjectData {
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

    /**
     * Total rows across all pages, as text; nothing here checks it against the page number or page
     * size.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object; null when the response had no rows.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一个合作项目
     */
    public static class PageListBean {
        /**
         * 项目id
         */
        private String pid;
        /**
         * 项目名称
         */
        private String name;
        /**
         * 项目地址
         */
        private String address;
        /**
         * 项目金额
         */
        private String amount;
        /**
         * 项目状态
         */
        private String statusName;
        /**
         * 发布时间
         */
        private String createTime;

        /**
         * ProjectView sends this id as the "pid" extra when a row is tapped, so a row without it
         * opens the detail screen with a null id.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Kept as raw text and shown verbatim, with no currency or decimal formatting applied.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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
