/*
 * Holds one page of an order-list response. The top-level object carries a DataBean with the
 * paging numbers and the list of order rows, and each row is an AppWyOrdersPageResp. Accessors
 * only read and write fields, with no checks or copying. Each row also keeps an isExpand flag that
 * starts false and changes only through setExpand.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 装修订单列表
 */

public class WyOrdersBean extends NewBaseHttpResult{

    /**
     * Null until setData is called, so readers must check it before reaching the paging fields or
     * items.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count, page and size are primitives, so any that were never set read as 0. Code that
         * divides by size to work out page counts must guard against 0.
         */
        private int count;
        private int page;
        private int size;
        /**
         * Stored and returned by reference, and null when never set, so code iterating the rows
         * must check for null first.
         */
        private List<AppWyOrdersPageResp> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<AppWyOrdersPageResp> getItems() {
            return items;
        }

        public void setItems(List<AppWyOrdersPageResp> items) {
            this.items = items;
        }


    }

    public static class AppWyOrdersPageResp {
        /**
         * bean 中是否展开
         */

        private boolean isExpand = false;
        private String city;
        private String createdTime;
        private String id;
        /**
         * The accessors are isAppraise() and setAppraise, so the bean-style property is appraise
         * while the field is isAppraise. It defaults to false.
         */
        private boolean isAppraise;
        /**
         * Status arrives as both a number and a display name, and nothing here keeps the two
         * consistent.
         */
        private int orderStatus;
        private String orderStatusName;
        /**
         * The amount is kept as text and must be parsed before any arithmetic.
         */
        private String paymentAmount;
        private String projectDesc;
        private String projectName;
        private String projectPhoto;
        private String province;
        /**
         * A single String rather than a list; any structure inside it is not parsed here.
         */
        private String systems;

        /**
         * isExpand is initialised to false, so each newly built row starts collapsed until
         * setExpand(true) is called.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isAppraise() {
            return isAppraise;
        }

        public void setAppraise(boolean appraise) {
            isAppraise = appraise;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getProjectDesc() {
            return projectDesc;
        }

        public void setProjectDesc(String projectDesc) {
            this.projectDesc = projectDesc;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectPhoto() {
            return projectPhoto;
        }

        public void setProjectPhoto(String projectPhoto) {
            this.projectPhoto = projectPhoto;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSystems() {
            return systems;
        }

        public void setSystems(String systems) {
            this.systems = systems;
        }
    }
}
