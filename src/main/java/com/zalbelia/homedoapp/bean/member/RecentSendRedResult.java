/*
 * Extends BaseHttpResult with a DataBean payload, date and ip Strings and a permission flag.
 * DataBean carries one package's id, name, share url, residue, type and validity date, along with
 * a message and a counselor flag. Nothing is computed: each setter stores its value and each
 * getter returns it.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 最近发红包 返回结果
 */
public class RecentSendRedResult extends BaseHttpResult {

    private DataBean data;
    private String date;
    private String ip;
    /**
     * A primitive boolean, so it reads false both when the value was false and when it was never
     * set.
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

        private String message;
        private String packageId;
        private String packageName;
        private String packageShareUrl;
        /**
         * residue and validityDate are Strings, so using either as a count or a date means parsing
         * it first, and null is possible until set.
         */
        private String residue;
        private String type;
        private String validityDate;
        /**
         * It is read with isCounselor() and written with setCounselor(), so JavaBeans naming sees
         * the property as counselor, not isCounselor.
         */
        private boolean isCounselor;

        public boolean isCounselor() {
            return isCounselor;
        }

        public void setCounselor(boolean counselor) {
            isCounselor = counselor;
        }

        public String getMessage() {
            return message;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageShareUrl() {
            return packageShareUrl;
        }

        public String getResidue() {
            return residue;
        }

        public String getType() {
            return type;
        }

        public String getValidityDate() {
            return validityDate;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageShareUrl(String packageShareUrl) {
            this.packageShareUrl = packageShareUrl;
        }

        public void setResidue(String residue) {
            this.residue = residue;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValidityDate(String validityDate) {
            this.validityDate = validityDate;
        }
    }
}
