/*
 * Holds the query for a list of ads in the same wrapper shape as the other holders: an outer
 * object whose one field is a nested RequestBean, attached with setRequest. The bean mixes text
 * filters (ad name, target platform, target), a start and end time kept as Strings, int paging
 * values and ids, and a list of int states. Setters store values as given, with no checks.
 */
package com.zalbelia.homedoapp.business.adsystem.net.holder;

import java.util.ArrayList;

public class AdSystemMyAdvertisingListRequestHolder {

    private RequestBean request;

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public static class RequestBean {

        private String adName;
        /**
         * endTime and startTime are plain Strings. Neither their format nor whether start comes
         * before end is checked here.
         */
        private String endTime;
        /**
         * id, page, size and userId all default to 0 until set.
         */
        private int id;
        private int page;
        private String phoneNumber;
        private int size;
        private String startTime;
        /**
         * Several states can be given at once. setState keeps the caller's list itself, not a
         * copy, so later changes to that list show through getState. While unset, the field is
         * null, not an empty list.
         */
        private ArrayList<Integer> state;
        private String targetPlatform;
        private String theTarget;
        private int userId;
        private String userName;

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public ArrayList<Integer> getState() {
            return state;
        }

        public void setState(ArrayList<Integer> state) {
            this.state = state;
        }

        public String getTargetPlatform() {
            return targetPlatform;
        }

        public void setTargetPlatform(String targetPlatform) {
            this.targetPlatform = targetPlatform;
        }

        public String getTheTarget() {
            return theTarget;
        }

        public void setTheTarget(String theTarget) {
            this.theTarget = theTarget;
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
