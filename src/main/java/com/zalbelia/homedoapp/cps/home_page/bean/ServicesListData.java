/*
 * Holds one page of a service provider's past service records. It uses the same string-typed page
 * number, page size and total as the other list responses. Each row carries the project name, the
 * business type name, the amount, the status name and the time, all kept as the text the server
 * sent. Getters return the stored references or null.
 */
package com.zalbelia.homedoapp.cps.home_page.bean;

import java.util.List;

/**
 * 服务方的服务记录列表
 */
public class ServicesListData {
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
     * Total number of records over all pages, kept as text; to page through the records, parse it
     * together with the page size.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy; null when the response had no rows.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一条服务记录
     */
    public static class PageListBean {
        /**
         * 项目名称
         */
        private String projectName;
        /**
         * 服务类型
         */
        private String businessTypeName;
        /**
         * 金额
         */
        private String amount;
        /**
         * 状态
         */
        private String statusName;
        /**
         * 时间
         */
        private String createTime;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * A display name for the service type, stored as given; this class never maps it to a
         * code.
         */
        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        /**
         * Raw amount text with no number parsing or formatting.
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
