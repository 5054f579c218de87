/*
 * Response wrapper holding one DataBean with a running flag and two string amounts, integral and
 * maxNum.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.io.Serializable;

public class IntegralUnGetResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * No setter exists, so within this class the flag can only be read; it defaults to false.
         */
        private boolean isRun;
        private String integral;
        /**
         * Stored as a string, so comparing it with integral needs numeric parsing by the caller;
         * for example "10" sorts before "9" as text.
         */
        private String maxNum;

        public boolean isIsRun() {
            return isRun;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }
    }
}
