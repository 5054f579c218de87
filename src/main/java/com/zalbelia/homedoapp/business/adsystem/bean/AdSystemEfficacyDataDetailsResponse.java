/*
 * Holds per-date ad figures. DataBean has one list of AdTendencyARespListBean entries, each with
 * an advertisingDate string, a float adClickRate and int adPv and adUv counts. The list is null
 * until assigned and keeps the order it was given, so anything built from it follows that order.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AdSystemEfficacyDataDetailsResponse extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AdTendencyARespListBean> adTendencyARespList;

        public List<AdTendencyARespListBean> getAdTendencyARespList() {
            return adTendencyARespList;
        }

        public void setAdTendencyARespList(List<AdTendencyARespListBean> adTendencyARespList) {
            this.adTendencyARespList = adTendencyARespList;
        }

        public static class AdTendencyARespListBean {

            private String advertisingDate;
            /**
             * A float whose scale is whatever was assigned, for example a ratio such as 0.05 or a
             * percentage such as 5.0; nothing here converts it.
             */
            private float adClickRate;
            /**
             * adPv and adUv default to 0 when never assigned.
             */
            private int adPv;
            private int adUv;

            public String getAdvertisingDate() {
                return advertisingDate;
            }

            public void setAdvertisingDate(String advertisingDate) {
                this.advertisingDate = advertisingDate;
            }

            public float getAdClickRate() {
                return adClickRate;
            }

            public void setAdClickRate(float adClickRate) {
                this.adClickRate = adClickRate;
            }

            public int getAdPv() {
                return adPv;
            }

            public void setAdPv(int adPv) {
                this.adPv = adPv;
            }

            public int getAdUv() {
                return adUv;
            }

            public void setAdUv(int adUv) {
                this.adUv = adUv;
            }
        }
    }
}
