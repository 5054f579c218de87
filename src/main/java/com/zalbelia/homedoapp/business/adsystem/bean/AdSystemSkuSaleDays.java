/*
 * Response for a SKU sale-days request: NewBaseHttpResult plus a data payload with an int
 * areBreak, a finalEndTime string and an int surplusTime, all plain getters and setters with no
 * computation.
 */
package com.zalbelia.homedoapp.business.adsystem.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class AdSystemSkuSaleDays extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The ints read 0 and finalEndTime reads null until set; data itself is null until setData
         * runs.
         */
        private int areBreak;
        private String finalEndTime;
        private int surplusTime;

        public int getAreBreak() {
            return areBreak;
        }

        public void setAreBreak(int areBreak) {
            this.areBreak = areBreak;
        }

        public String getFinalEndTime() {
            return finalEndTime;
        }

        public void setFinalEndTime(String finalEndTime) {
            this.finalEndTime = finalEndTime;
        }

        public int getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }
    }
}
