/*
 * Read-only response with a DataBean naming a province and a city by both id and name, plus an
 * address id and address text. The ids are strings, not numbers, so they must be compared with
 * equals. Nothing here assigns the fields, so each getter returns null until they are filled from
 * outside.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CityResult extends NewBaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cityName;
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String addressId;
        private String address;

        public String getCityName() {
            return cityName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAddress() {
            return address;
        }
    }
}
