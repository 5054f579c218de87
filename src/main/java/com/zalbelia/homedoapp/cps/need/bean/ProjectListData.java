/*
 * One page of needs from the server list, holding paging counters and the rows of that page.
 * ProjectItemAdapter renders each PageListBean, using its name, status, type, zone, address,
 * deadline and amount. Every value is a String with no default.
 */
package com.zalbelia.homedoapp.cps.need.bean;

import java.util.List;

/**
 * 需求（项目）列表
 */
public class ProjectListData {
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

    /**
     * page_no, page_size and total are text and must be parsed before arithmetic. For example, if
     * pages count from 1, page "2" of size "10" with total "25" leaves one more page of 5 rows.
     */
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
     * Stays null until set; RecordItemAdapter.setItems treats a null list as empty.
     */
    public List<PageListBean> getPage_list() {
        return page_list;
    }

    public void setPage_list(List<PageListBean> page_list) {
        this.page_list = page_list;
    }

    /**
     * 一个需求
     */
    public static class PageListBean {
        /**
         * 需求id
         */
        private String pid;
        /**
         * 需求名称
         */
        private String name;
        /**
         * 区域
         */
        private String zone;
        /**
         * 地址
         */
        private String address;
        /**
         * 服务类型
         */
        private String businessTypeName;
        /**
         * 金额
         */
        private String amount;
        /**
         * 状态码
         */
        private String status;
        /**
         * 状态
         */
        private String statusName;
        /**
         * 发布时间
         */
        private String createTime;
        /**
         * 报名截止时间
         */
        private String applyDealineTime;

        /**
         * Not shown in the row; it identifies the need for the request bodies that carry a pid.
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

        /**
         * ProjectItemAdapter joins zone and address directly, with no separator between them.
         */
        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(String businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Only statusName is shown in the row; this code value is not displayed.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Not displayed by ProjectItemAdapter.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Shown with a "报名截止：" prefix, and the line is hidden when this value is null.
         */
        public String getApplyDealineTime() {
            return applyDealineTime;
        }

        public void setApplyDealineTime(String applyDealineTime) {
            this.applyDealineTime = applyDealineTime;
        }
    }
}
