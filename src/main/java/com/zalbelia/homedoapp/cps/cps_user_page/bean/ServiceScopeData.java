/*
 * Holds a user's service scope: one comma-separated city string, and one area string per work type
 * in the nested bean. Both classes implement Serializable, so an instance can be put into an
 * Intent or Bundle. The nested class must stay Serializable as well; otherwise serializing an
 * outer object with a non-null serviceWork fails at runtime.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.bean;

import java.io.Serializable;

/**
 * 用户的服务范围：服务城市和各工种的服务区域
 */
public class ServiceScopeData implements Serializable {
    /**
     * 服务城市，以逗号分隔
     */
    private String serviceCities;
    /**
     * 各工种的服务区域
     */
    private ServiceWorkBean serviceWork;

    public String getServiceCities() {
        return serviceCities;
    }

    /**
     * Kept as one string, and nothing here splits it. For example, two cities arrive as a single
     * value with a comma between them.
     */
    public void setServiceCities(String serviceCities) {
        this.serviceCities = serviceCities;
    }

    public ServiceWorkBean getServiceWork() {
        return serviceWork;
    }

    /**
     * The nested bean is stored by reference. Changes made through it later show in this object.
     */
    public void setServiceWork(ServiceWorkBean serviceWork) {
        this.serviceWork = serviceWork;
    }

    /**
     * 六个工种的服务区域，value1到value6依次为系统调试、工程造价、物业维保、敷设安装、工程设计、规划咨询
     */
    public static class ServiceWorkBean implements Serializable {
        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String value6;

        /**
         * Each work type has its own fixed field. A new work type needs another field and accessor
         * pair rather than a list entry.
         */
        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public String getValue3() {
            return value3;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }

        public String getValue4() {
            return value4;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }

        public String getValue5() {
            return value5;
        }

        public void setValue5(String value5) {
            this.value5 = value5;
        }

        public String getValue6() {
            return value6;
        }

        public void setValue6(String value6) {
            this.value6 = value6;
        }
    }
}
