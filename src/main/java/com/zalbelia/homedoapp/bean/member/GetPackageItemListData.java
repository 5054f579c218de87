/*
 * Holds three int counters and a list of RedPackageData entries. Each entry carries int type and
 * status codes, a show/hide flag, text fields and an int riverQuota. It is plain storage with no
 * logic and no base class, so an instance is filled field by field through its setters. The
 * counters are never computed from the list: userCount, hasPassCount and noUseCount stay 0 until
 * set, whatever the list holds.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class GetPackageItemListData {

    private int userCount;
    private int hasPassCount;
    private int noUseCount;
    /**
     * Held by reference. getRedPackageDataList returns the same object passed to the setter, or
     * null when none was set.
     */
    private List<RedPackageData> redPackageDataList;

    public int getHasPassCount() {
        return hasPassCount;
    }

    public int getNoUseCount() {
        return noUseCount;
    }

    public List<RedPackageData> getRedPackageDataList() {
        return redPackageDataList;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setHasPassCount(int hasPassCount) {
        this.hasPassCount = hasPassCount;
    }

    public void setNoUseCount(int noUseCount) {
        this.noUseCount = noUseCount;
    }

    public void setRedPackageDataList(List<RedPackageData> redPackageDataList) {
        this.redPackageDataList = redPackageDataList;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public static class RedPackageData {
        /**
         * type and status are plain int codes with no named constants or range check here, so any
         * value is accepted, including 0 for unset.
         */
        private int type;
        private int status;
        /**
         * Stored as given. Being primitive, it defaults to false, so an entry built without
         * setShowOrHide reads as false.
         */
        private boolean showOrHide;
        private String title;
        private String subheading;
        private String validityTime;
        private String packageScope;
        /**
         * An int here, while GetPackageListResult.ListBean keeps riverQuota as a String, so moving
         * values between them needs conversion.
         */
        private int riverQuota;

        public String getPackageScope() {
            return packageScope;
        }

        public int getRiverQuota() {
            return riverQuota;
        }

        public int getStatus() {
            return status;
        }

        public String getSubheading() {
            return subheading;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public boolean isShowOrHide() {
            return showOrHide;
        }

        public void setPackageScope(String packageScope) {
            this.packageScope = packageScope;
        }

        public void setRiverQuota(int riverQuota) {
            this.riverQuota = riverQuota;
        }

        public void setShowOrHide(boolean showOrHide) {
            this.showOrHide = showOrHide;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValidityTime(String validityTime) {
            this.validityTime = validityTime;
        }
    }
}
