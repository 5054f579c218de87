/*
 * Holds the reply for one activity configuration: the base result type supplies the shared reply
 * fields, and the nested DataBean carries the activity itself. Callers read getData() and then the
 * DataBean getters. Nothing here validates, parses or orders the values.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * 活动配置
 */

public class ActivityConfigResult extends NewBaseHttpResult {

    /**
     * Null until setData runs, so check getData() before reading DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The activity's flag, ids, codes, link slots and time window; every reference field starts
     * null and status starts false.
     */
    public static class DataBean{
        /**
        * status : false
        * linkUrl2 : null
        * activityId : 3
        * linkUrl : null
        * trainingId : 1
        * type : 0
        * linkUrl4 : null
        * useType : 1
        * linkUrl1 : null
        * linkUrl3 : null
        * startTime : 201706201004
        * endTime : 201706221004
         */

        private boolean status;
        /**
         * linkUrl and the four numbered slots are independent fields; the sample shows all five as
         * null, so each getter may return null.
         */
        private String linkUrl2;
        /**
         * Ids are text even where the sample shows a number such as 3, so compare them with
         * equals, not numerically.
         */
        private String activityId;
        private String linkUrl;
        private String trainingId;
        /**
         * type and useType are text codes like the sample's 0 and 1; nothing here gives them
         * meaning.
         */
        private String type;
        private String linkUrl4;
        private String useType;
        private String linkUrl1;
        private String linkUrl3;
        /**
         * Both times are plain strings like the sample's twelve-digit value; no parsing or order
         * check is done, so an end before the start is stored as is.
         */
        private String startTime;
        private String endTime;

        public String getActivityId() {
            return activityId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkUrl1() {
            return linkUrl1;
        }

        public String getLinkUrl2() {
            return linkUrl2;
        }

        public String getLinkUrl3() {
            return linkUrl3;
        }

        public String getLinkUrl4() {
            return linkUrl4;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTrainingId() {
            return trainingId;
        }

        public String getType() {
            return type;
        }

        public String getUseType() {
            return useType;
        }

        public boolean isStatus() {
            return status;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setLinkUrl1(String linkUrl1) {
            this.linkUrl1 = linkUrl1;
        }

        public void setLinkUrl2(String linkUrl2) {
            this.linkUrl2 = linkUrl2;
        }

        public void setLinkUrl3(String linkUrl3) {
            this.linkUrl3 = linkUrl3;
        }

        public void setLinkUrl4(String linkUrl4) {
            this.linkUrl4 = linkUrl4;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTrainingId(String trainingId) {
            this.trainingId = trainingId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }
    }
}
