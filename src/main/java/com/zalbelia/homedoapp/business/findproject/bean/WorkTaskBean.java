/*
 * Models the paged response for the user's work task list. The class extends NewBaseHttpResult and
 * carries one DataBean with paging numbers and a list of task items. Each
 * AppOrderWorkTaskItemV1Resp holds one task's display fields, mostly strings. It also holds an
 * isExpand flag that list code can flip through setExpand to remember whether a row is shown
 * expanded. No member validates or converts its value; getters return exactly what was last set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

/**
 * 我的任务列表
 */

//查询我的任务列表
public class WorkTaskBean extends NewBaseHttpResult {

    /**
     * Stays null until setData is called; getData applies no default, so readers must check it.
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
         * Paging numbers: count, page and size. Nothing here checks them against the length of
         * items.
         */
        private int count;
        private int page;
        private int size;
        /**
         * May be null or shorter than size; getItems returns the stored list itself, not a copy
         * made here.
         */
        private List<AppOrderWorkTaskItemV1Resp> items;

        public int getCount() {
            return count;
        }

        public List<AppOrderWorkTaskItemV1Resp> getItems() {
            return items;
        }

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<AppOrderWorkTaskItemV1Resp> items) {
            this.items = items;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

    }

    public static class AppOrderWorkTaskItemV1Resp {
        /**
         * Kept as a String, so any sum or comparison needs the caller to parse it first.
         */
        private String commissionAmount;
        /**
         * The detail bean declares a field with the same name and type, which lets a list row be
         * matched to its detail.
         */
        private long orderWorkTaskId;
        private String projectName;
        private String projectPhoto;
        /**
         * May be null; a task can have several names, so a list is used rather than one string.
         */
        private List<String> serviceSystemNames;
        /**
         * taskStatus holds the status code, while taskStatusName holds the text shown for it; the
         * two are set independently.
         */
        private String taskStatus;
        private String taskStatusName;
        private String workCityName;
        private String workDistrictName;
        private String workProvinceName;
        /**
         * Already a formatted date string; no parsing or date arithmetic happens here.
         */
        private String workStartDateFormat;
        //是否展开
        private boolean isExpand = false;


        public String getCommissionAmount() {
            return commissionAmount;
        }

        public long getOrderWorkTaskId() {
            return orderWorkTaskId;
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

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getTaskStatusName() {
            return taskStatusName;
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

        /**
         * The property is named expand, so the getter is isExpand and this setter drops the is
         * prefix.
         */
        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setOrderWorkTaskId(long orderWorkTaskId) {
            this.orderWorkTaskId = orderWorkTaskId;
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

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskStatusName(String taskStatusName) {
            this.taskStatusName = taskStatusName;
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
