/*
 * Serializable result holding one default address split into province, city and district, each as
 * an id string and a name string. It has getters only, so the values come in through direct field
 * writes such as deserialization.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.detail;

import java.io.Serializable;

public class DefaultUserAddressResult implements Serializable {
    /**
     * Left null when no address was supplied, so callers should check getData before reading its
     * fields.
     */
    private DefaultUserAddressResult.DataBean data;

    public DefaultUserAddressResult.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String cityId;
        private String cityName;
        private String districtId;
        private String districtName;
        private String provinceId;
        private String provinceName;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
