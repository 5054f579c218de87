/*
 * Holds one activity's detail. Alongside the inherited NewBaseHttpResult fields, a nested DataBean
 * carries the title, start and end times, address, activityStatic value, mbEnterUrl and three
 * totals. Every DataBean field is a String with a plain getter and setter, so nothing here
 * validates, converts or defaults a value. data itself is null until assigned.
 */
package com.zalbelia.homedoapp.business.activitynew.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActivityAssistantDetailResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * Times are kept as raw strings with no parsing, so their format is whatever was assigned.
         */
        private String startTime;
        private String endTime;
        private String detailAddr;
        private String activityStatic;
        /**
         * Stored unchanged; nothing here checks that it is a well-formed URL.
         */
        private String mbEnterUrl;
        /**
         * The three totals are strings rather than numbers, so any arithmetic or comparison needs
         * parsing first and must handle null or non-numeric text.
         */
        private String totalBrowseNum;
        private String totalSignupReal;
        private String totalSigninNum;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getActivityStatic() {
            return activityStatic;
        }

        public void setActivityStatic(String activityStatic) {
            this.activityStatic = activityStatic;
        }

        public String getMbEnterUrl() {
            return mbEnterUrl;
        }

        public void setMbEnterUrl(String mbEnterUrl) {
            this.mbEnterUrl = mbEnterUrl;
        }

        public String getTotalBrowseNum() {
            return totalBrowseNum;
        }

        public void setTotalBrowseNum(String totalBrowseNum) {
            this.totalBrowseNum = totalBrowseNum;
        }

        public String getTotalSignupReal() {
            return totalSignupReal;
        }

        public void setTotalSignupReal(String totalSignupReal) {
            this.totalSignupReal = totalSignupReal;
        }

        public String getTotalSigninNum() {
            return totalSigninNum;
        }

        public void setTotalSigninNum(String totalSigninNum) {
            this.totalSigninNum = totalSigninNum;
        }
    }
}
