/*
 * Holds a list of address records read from a response, nested as data.list, where each ListBean
 * carries region ids and names at three levels plus contact, tag and flag fields, all as strings.
 * Fields have only getters, so callers can read them but not change them. getData, getList and
 * every field getter return null until the value is filled, so callers should check data, then
 * list, then each entry for null.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class UserAddressListResultNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null or empty; nothing here enforces an order of entries or rules out duplicates.
         */
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Each region level is carried as an id string and a separate name string, and nothing
             * here checks that an id matches its name.
             */
            private String cityId;
            private String cityName;
            private String mobile;
            private String provinceId;
            private String provinceName;
            private String districtId;
            private String districtName;
            private String address;
            private String recipient;
            private String daid;
            private String accountId;
            private String email;
            /**
             * isDefault is a String rather than a boolean, so callers compare its text themselves;
             * a missing value reads as null, not as false.
             */
            private String isDefault;
            private String telephone;
            private String tag;
            private String company;
            private String remoteLevel;
            private String postcode;
            private String identiy;

            public String getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getDistrictId() {
                return districtId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getAddress() {
                return address;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getDaid() {
                return daid;
            }

            public String getAccountId() {
                return accountId;
            }

            public String getEmail() {
                return email;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getTag() {
                return tag;
            }

            public String getCompany() {
                return company;
            }

            public String getRemoteLevel() {
                return remoteLevel;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getIdentiy() {
                return identiy;
            }
        }
    }
}
