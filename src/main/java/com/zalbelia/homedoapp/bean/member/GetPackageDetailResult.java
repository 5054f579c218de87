/*
 * Carries a package detail response. The BaseHttpResult subclass adds data, date, ip and
 * permission, and data holds a DataBean with describe, packageName and validityDate strings.
 * Everything is plain storage, with nothing derived or checked.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class GetPackageDetailResult extends BaseHttpResult {

    private DataBean data;
    private String date;
    private String ip;
    /**
     * Primitive, so it reads false when never set, and a missing value cannot be told apart from
     * an explicit false.
     */
    private boolean permission;

    public DataBean getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getIp() {
        return ip;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public static class DataBean {

        private String describe;
        private String packageName;
        private String validityDate;

        public String getDescribe() {
            return describe;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * validityDate is raw text with no format check, so any date arithmetic needs it parsed
         * first.
         */
        public String getValidityDate() {
            return validityDate;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setValidityDate(String validityDate) {
            this.validityDate = validityDate;
        }
    }

}
