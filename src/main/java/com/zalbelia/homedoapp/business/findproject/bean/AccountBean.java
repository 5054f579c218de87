/*
 * Carries an account's traffic figures in a data payload on top of NewBaseHttpResult; the three
 * values are kept as strings and exposed through plain getters and setters.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AccountBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three values are strings, so any arithmetic or ratio comparison needs parsing by the
         * caller, and an unset field stays null.
         */
        private String maxTrafficVolume;
        private String trafficVolume;
        private String trafficVolumeRatio;

        public String getMaxTrafficVolume() {
            return maxTrafficVolume;
        }

        public String getTrafficVolume() {
            return trafficVolume;
        }

        public String getTrafficVolumeRatio() {
            return trafficVolumeRatio;
        }

        public void setMaxTrafficVolume(String maxTrafficVolume) {
            this.maxTrafficVolume = maxTrafficVolume;
        }

        public void setTrafficVolume(String trafficVolume) {
            this.trafficVolume = trafficVolume;
        }

        public void setTrafficVolumeRatio(String trafficVolumeRatio) {
            this.trafficVolumeRatio = trafficVolumeRatio;
        }
    }
}
