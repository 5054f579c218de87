/*
 * Holds a list of SendPackageData entries. Each entry has message, count, name, style, time, type
 * id and url strings plus a boolean isCounselor flag. Both classes are plain storage with getters
 * and setters and no logic or base class. A list is built by creating entries, setting their
 * fields and passing the list to setSendPackageDataList.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class GetSendPackageData {

    /**
     * Stored by reference. getSendPackageDataList returns the exact list last set, or null before
     * any set.
     */
    private List<SendPackageData> sendPackageDataList;

    public List<SendPackageData> getSendPackageDataList() {
        return sendPackageDataList;
    }

    public void setSendPackageDataList(List<SendPackageData> sendPackageDataList) {
        this.sendPackageDataList = sendPackageDataList;
    }


    public static class SendPackageData {
        private String message;
        /**
         * rpCount is text rather than a number, so a total over several entries needs each one
         * parsed. rpTime likewise carries no enforced date format.
         */
        private String rpCount;
        private String rpName;
        private String rpStyle;
        private String rpTime;
        private String rpTypeId;
        /**
         * Kept as a plain string. Nothing here checks that it is well formed.
         */
        private String url;
        /**
         * Primitive flag, false until setIsCounselor(true) is called.
         */
        private boolean isCounselor;

        public String getMessage() {
            return message;
        }

        public String getRpCount() {
            return rpCount;
        }

        public String getRpName() {
            return rpName;
        }

        public String getRpStyle() {
            return rpStyle;
        }

        public String getRpTime() {
            return rpTime;
        }

        public String getRpTypeId() {
            return rpTypeId;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCounselor() {
            return isCounselor;
        }

        public void setIsCounselor(boolean isCounselor) {
            this.isCounselor = isCounselor;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRpCount(String rpCount) {
            this.rpCount = rpCount;
        }

        public void setRpName(String rpName) {
            this.rpName = rpName;
        }

        public void setRpStyle(String rpStyle) {
            this.rpStyle = rpStyle;
        }

        public void setRpTime(String rpTime) {
            this.rpTime = rpTime;
        }

        public void setRpTypeId(String rpTypeId) {
            this.rpTypeId = rpTypeId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
