/*
 * Wraps a list query in an outer object whose only field, request, holds a nested RequestHolder
 * with state filters, paging and text filters. Both classes are plain getter/setter holders.
 */
package com.zalbelia.homedoapp.business.integreateorder.net.holder;

import java.util.ArrayList;

public class IntegrationOrderListRestRequestHolder {

    /**
     * This is null until setRequest is called.
     */
    private RequestHolder request;

    public RequestHolder getRequest() {
        return request;
    }

    public void setRequest(RequestHolder request) {
        this.request = request;
    }

    public static class RequestHolder {

        /**
         * Unlike the text filters, this starts null rather than empty.
         */
        private ArrayList<String> applyStates;
        /**
         * Page and size both default to 0 unless they are set.
         */
        private int page;
        private int size;
        /**
         * The text filters start as empty strings, so they stay non-null unless a setter is given
         * null.
         */
        private String endInertTime = "";
        private String projectLinkmanName = "";
        private String projectMobile = "";
        private String projectName = "";
        private String startInertTime = "";

        public ArrayList<String> getApplyStates() {
            return applyStates;
        }

        public String getEndInertTime() {
            return endInertTime;
        }

        public int getPage() {
            return page;
        }

        public String getProjectLinkmanName() {
            return projectLinkmanName;
        }

        public String getProjectMobile() {
            return projectMobile;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getSize() {
            return size;
        }

        public String getStartInertTime() {
            return startInertTime;
        }

        public void setApplyStates(ArrayList<String> applyStates) {
            this.applyStates = applyStates;
        }

        public void setEndInertTime(String endInertTime) {
            this.endInertTime = endInertTime;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setProjectLinkmanName(String projectLinkmanName) {
            this.projectLinkmanName = projectLinkmanName;
        }

        public void setProjectMobile(String projectMobile) {
            this.projectMobile = projectMobile;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartInertTime(String startInertTime) {
            this.startInertTime = startInertTime;
        }
    }
}
