/*
 * Models the detail of one ticket. NewBaseHttpResult is extended with a data field, and DataBean
 * carries the ticket, its activity and the attendee's contact fields. DataBean exposes only
 * getters, so the shown code can read its values but not change them.
 */
package com.zalbelia.homedoapp.business.activitymodule.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class MyTicketDetailBean extends NewBaseHttpResult {
    /**
     * Null until setData is called; check getData() before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String duties; // 职务
        private String sponsorName;
        private String accountId;
        private String activityId;
        private long endTime;
        private String ticketsId;
        /**
         * Coordinates are kept as strings, so callers must parse them before any numeric use.
         */
        private String latitude;
        private String longitude;
        private String reminder; // 活动提醒
        /**
         * Both qrCode and codeNum are returned exactly as stored; no encoding or formatting
         * happens here.
         */
        private String qrCode;
        /**
         * Both activityStatus and ticketStatus are Strings in this bean. The list bean holds
         * activityStatus as an int, so values cannot be compared across the two without
         * conversion.
         */
        private String activityStatus;
        private String title;
        private String ticketStatus;
        private String name;
        private String address;
        private String codeNum;
        private String phone; // 手机号
        private String email;
        /**
         * startTime and endTime are raw longs with no formatted counterpart here, unlike the
         * activity detail bean.
         */
        private long startTime;

        public String getAccountId() {
            return accountId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getAddress() {
            return address;
        }

        public String getCodeNum() {
            return codeNum;
        }

        public String getDuties() {
            return duties;
        }

        public String getEmail() {
            return email;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getReminder() {
            return reminder;
        }

        public String getSponsorName() {
            return sponsorName;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getTicketsId() {
            return ticketsId;
        }

        public String getTitle() {
            return title;
        }
    }
}
