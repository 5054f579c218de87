/*
 * Read-only holder of one address record. getData() gives a DataBean with recipient, mobile and
 * landline, company, postcode, street address, tag, province, city and area (each as both id and
 * name), a default flag, an id and a remoteLevel. It does not extend NewBaseHttpResult, so it
 * carries only this data. Nothing in the class sets a field, so the strings stay null and
 * defaultAddress stays false until filled from outside.
 */
package com.zalbelia.homedoapp.bean.member;

public class DetailAddressResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String recipient;
        private String mobile;
        private String cityName;
        private String areaId;
        private String company;
        private String telephone;
        private String postCode;
        private String address;
        private String tag;
        /**
         * A primitive boolean, so a missing value reads as false, and a caller cannot tell it
         * apart from a real false.
         */
        private boolean defaultAddress;
        private String id;
        private String remoteLevel;
        private String provinceId;
        private String cityId;
        private String provinceName;
        private String areaName;

        public String getRecipient() {
            return recipient;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getCompany() {
            return company;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getAddress() {
            return address;
        }

        public String getTag() {
            return tag;
        }

        public boolean isDefaultAddress() {
            return defaultAddress;
        }

        public String getId() {
            return id;
        }

        public String getRemoteLevel() {
            return remoteLevel;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
