/*
 * Holds a result whose payload is a user profile DataBean, which nests two sub-records,
 * ProviderCenter and DemandCenter, next to plain name, contact, icon and link strings and two
 * flags. A caller reaches the nested records through getData() and then getProviderCenter() or
 * getDemandCenter(). Each getter returns the stored reference, and any level is null if it was
 * never set.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class UserInfoBean extends NewBaseHttpResult {


    /**
     * Null until setData runs, so callers need a null check before reaching into the nested
     * records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String accountType;
        /**
         * Boolean fields default to false, so an unset canAuthentication or providerView reads the
         * same as an explicit false.
         */
        private boolean canAuthentication;
        private String certifyLinkUrl;
        private String companyName;
        /**
         * Nested records are held by reference: a DemandCenter or ProviderCenter taken from this
         * bean and then modified changes what this DataBean holds.
         */
        private DemandCenter demandCenter;
        private String mobile;
        private String name;
        private ProviderCenter providerCenter;
        private boolean providerView;
        private String userIcon;

        public String getAccountType() {
            return accountType;
        }

        public String getCertifyLinkUrl() {
            return certifyLinkUrl;
        }

        public String getCompanyName() {
            return companyName;
        }

        public DemandCenter getDemandCenter() {
            return demandCenter;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public ProviderCenter getProviderCenter() {
            return providerCenter;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public boolean isCanAuthentication() {
            return canAuthentication;
        }

        public boolean isProviderView() {
            return providerView;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public void setCanAuthentication(boolean canAuthentication) {
            this.canAuthentication = canAuthentication;
        }

        public void setCertifyLinkUrl(String certifyLinkUrl) {
            this.certifyLinkUrl = certifyLinkUrl;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDemandCenter(DemandCenter demandCenter) {
            this.demandCenter = demandCenter;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProviderCenter(ProviderCenter providerCenter) {
            this.providerCenter = providerCenter;
        }

        public void setProviderView(boolean providerView) {
            this.providerView = providerView;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

    }

    /**
     * maxTrafficVolume is a String while trafficVolume is a double, so comparing them needs a
     * parse first. With trafficVolume 1500.0 and maxTrafficVolume "2000", Double.parseDouble gives
     * 2000.0 and the two can then be compared; a non-numeric or null string makes parseDouble
     * throw instead.
     */
    public static class ProviderCenter {

        /**
         * An unset authType reads as 0, the int default.
         */
        private int authType;
        private String maxTrafficVolume;
        private String taskStatusDisplay;
        private double trafficVolume;

        public int getAuthType() {
            return authType;
        }

        public String getMaxTrafficVolume() {
            return maxTrafficVolume;
        }

        public String getTaskStatusDisplay() {
            return taskStatusDisplay;
        }

        public double getTrafficVolume() {
            return trafficVolume;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public void setMaxTrafficVolume(String maxTrafficVolume) {
            this.maxTrafficVolume = maxTrafficVolume;
        }

        public void setTaskStatusDisplay(String taskStatusDisplay) {
            this.taskStatusDisplay = taskStatusDisplay;
        }

        public void setTrafficVolume(double trafficVolume) {
            this.trafficVolume = trafficVolume;
        }

    }

    /**
     * Carries only a tag string, null until setTag is called.
     */
    public static class DemandCenter {

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
}
