/*
 * Holds a result object whose payload is a list of dated groups, each with a list of entry
 * records; NewBaseHttpResult supplies whatever else the result carries. Data goes from
 * TrafficVolumeBean.getData() to each DataBean and then to its ItemList entries, and every level
 * keeps the exact references passed to its setters, with no copying or checks.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class TrafficVolumeBean extends NewBaseHttpResult {


    /**
     * Null until setData is called; a null list and an empty list are different states, and
     * callers must check for each.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group: a date string plus the entries filed under it. The group's logDate and each
     * entry's own logDate are separate fields, and nothing here keeps them equal.
     */
    public static class DataBean {

        private List<ItemList> appUserProviderAccountLogV1RespList;
        private String logDate;

        public List<ItemList> getAppUserProviderAccountLogV1RespList() {
            return appUserProviderAccountLogV1RespList;
        }

        public String getLogDate() {
            return logDate;
        }

        public void setAppUserProviderAccountLogV1RespList(List<ItemList> appUserProviderAccountLogV1RespList) {
            this.appUserProviderAccountLogV1RespList = appUserProviderAccountLogV1RespList;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

    }

    /**
     * One entry. tradeAmount and tradedBalance are strings, so a caller that totals amounts must
     * parse them first: "12.50" and "7.50" parse to 12.5 and 7.5 and sum to 20.0, but joined as
     * strings they give "12.507.50".
     */
    public static class ItemList {

        private String content;
        private String logDate;
        private String logRemark;
        private String logTime;
        /**
         * Primitive fields default to false and 0, so an unset obverse reads as false and an unset
         * taskType as 0, the same as explicit values.
         */
        private boolean obverse;
        private String taskStatus;
        private int taskType;
        private String tradeAmount;
        private String tradedBalance;

        public String getContent() {
            return content;
        }

        public String getLogDate() {
            return logDate;
        }

        public String getLogRemark() {
            return logRemark;
        }

        public String getLogTime() {
            return logTime;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public String getTradedBalance() {
            return tradedBalance;
        }

        public boolean isObverse() {
            return obverse;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public void setLogRemark(String logRemark) {
            this.logRemark = logRemark;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public void setObverse(boolean obverse) {
            this.obverse = obverse;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public void setTradedBalance(String tradedBalance) {
            this.tradedBalance = tradedBalance;
        }
    }
}
