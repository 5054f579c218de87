/*
 * Holds the inherited NewBaseHttpResult fields plus a nested DataBean carrying ticketCount,
 * favoriteCount and activityLogCount; data is null until assigned.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class MyActivityCountBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three counts are kept as strings, so callers that need numbers must parse them and
         * handle null or non-numeric text.
         */
        private String ticketCount;
        private String favoriteCount;
        private String activityLogCount;

        public String getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(String ticketCount) {
            this.ticketCount = ticketCount;
        }

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public String getActivityLogCount() {
            return activityLogCount;
        }

        public void setActivityLogCount(String activityLogCount) {
            this.activityLogCount = activityLogCount;
        }
    }
}
