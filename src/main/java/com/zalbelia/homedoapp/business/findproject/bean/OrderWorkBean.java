/*
 * Holds a paged list of order-work entries. The outer object carries one DataBean with paging
 * numbers and a list of AppOrderWorkTaskItemV1Resp entries. Values are stored and returned as
 * given, with no checks or copies. Each entry keeps its amount and start date as Strings and
 * carries an expand flag next to the stored values. OrderWorkDetailBean in the same package uses
 * the same long type for orderWorkId and the same String location fields.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class OrderWorkBean extends NewBaseHttpResult {


    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging numbers default to 0 and items to null when never set. No code relates the list
     * length to size, count or page, so callers must accept null, empty or short lists.
     */
    public static class DataBean {
        private int count;
        private int page;
        private int size;
        private List<AppOrderWorkTaskItemV1Resp> items;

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

        public List<AppOrderWorkTaskItemV1Resp> getItems() {
            return items;
        }

        public void setItems(List<AppOrderWorkTaskItemV1Resp> items) {
            this.items = items;
        }


    }

    public static class AppOrderWorkTaskItemV1Resp {

        /**
         * A long that defaults to 0 when never set, so an entry without a set id reads as id 0.
         */
        private long orderWorkId;
        private String projectName;
        private String projectPhoto;
        /**
         * commissionAmount is a String, so any arithmetic or ordering by amount needs parsing
         * first. Comparing the raw strings orders them as text: "10".compareTo("9") is negative,
         * so "9" sorts after "10".
         */
        private String commissionAmount;
        private String orderWorkStatusName;
        /**
         * May be null or empty, and the getter returns this same list, so edits through it change
         * the entry.
         */
        private List<String> serviceSystemNames;
        private String workCityName;
        private String workDistrictName;
        private String workProvinceName;
        /**
         * A String rather than a date type, so no parsing or format check happens when it is
         * stored.
         */
        private String workStartDateFormat;
        /**
         * Starts false explicitly and changes only through setExpand. The getter keeps the is
         * prefix, while the setter drops it.
         */
        private boolean isExpand = false;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public long getOrderWorkId() {
            return orderWorkId;
        }

        public String getOrderWorkStatusName() {
            return orderWorkStatusName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectPhoto() {
            return projectPhoto;
        }

        public List<String> getServiceSystemNames() {
            return serviceSystemNames;
        }

        public String getWorkCityName() {
            return workCityName;
        }

        public String getWorkDistrictName() {
            return workDistrictName;
        }

        public String getWorkProvinceName() {
            return workProvinceName;
        }

        public String getWorkStartDateFormat() {
            return workStartDateFormat;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setOrderWorkId(long orderWorkId) {
            this.orderWorkId = orderWorkId;
        }

        public void setOrderWorkStatusName(String orderWorkStatusName) {
            this.orderWorkStatusName = orderWorkStatusName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectPhoto(String projectPhoto) {
            this.projectPhoto = projectPhoto;
        }

        public void setServiceSystemNames(List<String> serviceSystemNames) {
            this.serviceSystemNames = serviceSystemNames;
        }

        public void setWorkCityName(String workCityName) {
            this.workCityName = workCityName;
        }

        public void setWorkDistrictName(String workDistrictName) {
            this.workDistrictName = workDistrictName;
        }

        public void setWorkProvinceName(String workProvinceName) {
            this.workProvinceName = workProvinceName;
        }

        public void setWorkStartDateFormat(String workStartDateFormat) {
            this.workStartDateFormat = workStartDateFormat;
        }


    }
}
