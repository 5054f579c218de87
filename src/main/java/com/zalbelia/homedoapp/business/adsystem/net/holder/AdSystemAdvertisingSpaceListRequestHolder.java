/*
 * Holds the query for an advertising-space list as a two-level bean. The outer class carries only
 * one nested RequestBean, which callers fill through its setters and then attach with setRequest.
 * Every setter stores its argument as given, with no checks or copies, and every getter returns
 * it. Until set, int fields read 0 and String fields read null, and getRequest returns null if
 * setRequest was never called.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

public class AdSystemAdvertisingSpaceListRequestHolder {

    private RequestBean request;

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    /**
     * Paging and filter values sit side by side: page and size are ints, while the names, phone
     * number and detail state are Strings.
     */
    public static class RequestBean {

        /**
         * adSpaceId and userId are ints, so an unset id reads 0 and cannot be told apart from an
         * explicit id of 0.
         */
        private int adSpaceId;
        private String advertisingPlanDetailName;
        private int page;
        private String phoneNumber;
        private int size;
        /**
         * The detail state is a free String; no set of allowed values is checked here.
         */
        private String userAdvertisingPlanDetailState;
        private int userId;
        private String userName;

        public int getAdSpaceId() {
            return adSpaceId;
        }

        public void setAdSpaceId(int adSpaceId) {
            this.adSpaceId = adSpaceId;
        }

        public String getAdvertisingPlanDetailName() {
            return advertisingPlanDetailName;
        }

        public void setAdvertisingPlanDetailName(String advertisingPlanDetailName) {
            this.advertisingPlanDetailName = advertisingPlanDetailName;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getUserAdvertisingPlanDetailState() {
            return userAdvertisingPlanDetailState;
        }

        public void setUserAdvertisingPlanDetailState(String userAdvertisingPlanDetailState) {
            this.userAdvertisingPlanDetailState = userAdvertisingPlanDetailState;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
