/*
 * Extends BaseHttpResult with a Data payload plus date and ip Strings. Data holds a total and a
 * list of Row entries; each Row has an amount, a service flag, button text, a status code and
 * name, an id, a project name, a photo path and an insert time. Getters and setters only move
 * values, so the chain result, then Data, then rows can hold null at any step, and callers check
 * every level.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class ProjectListResult extends BaseHttpResult {

    private Data data;
    private String date;
    private String ip;

    public Data getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public static  class Data {

        /**
         * total is stored apart from rows and nothing links the two. A total of 25 next to a list
         * of 10 rows is kept exactly as given, so total can never be worked out from rows.size().
         */
        private int total;
        private List<Row> rows;

        public int getTotal() {
            return total;
        }

        public List<Row> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<Row> rows) {
            this.rows = rows;
        }
    }

    /**
     * It is static nested like Data, so rows can be created on their own. status is an int code
     * and statusName its text; they are set separately and nothing keeps them in step.
     */
    public static class Row {

        private String amount;
        private boolean usedService;
        /**
         * buttonList is a single String, not a list, so any splitting into separate buttons
         * happens in the caller.
         */
        private String buttonList;
        private int status;
        private String statusName;
        private String Id;
        private String projectName;
        private String projectTypePhotoPath;
        private String insertTime;

        public String getAmount() {
            return amount;
        }

        public boolean isUsedService() {
            return usedService;
        }

        public String getButtonList() {
            return buttonList;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getId() {
            return Id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectTypePhotoPath() {
            return projectTypePhotoPath;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setUsedService(boolean usedService) {
            this.usedService = usedService;
        }

        public void setButtonList(String buttonList) {
            this.buttonList = buttonList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setId(String id) {
            // It assigns to the capitalised field Id without this., which works only because the
            // parameter is the lowercase id and does not shadow the field.
            Id = id;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectTypePhotoPath(String projectTypePhotoPath) {
            this.projectTypePhotoPath = projectTypePhotoPath;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }
    }
}
