/*
 * Holds the inherited NewBaseHttpResult fields plus a nested DataBean carrying an activityStatus
 * flag and an endContent string; data stays null until it is assigned.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActivityStatusBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean activityStatus;
        private String endContent;

        public boolean isActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(boolean activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getEndContent() {
            return endContent;
        }

        public void setEndContent(String endContent) {
            this.endContent = endContent;
        }
    }
}
