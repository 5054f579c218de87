/*
 * Response model that extends NewBaseHttpResult with one DataBean holding two long integral values
 * (integral and integralNow), a canUpper flag, an int type, a name and a long maxNum.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetIntegralResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * integral and integralNow are separate longs. Nothing here compares them or bounds either
         * one by maxNum, and unset values read 0.
         */
        private long integral;
        private long integralNow;
        /**
         * Reads false when the field was never set.
         */
        private boolean canUpper;
        private int type;
        private String name;
        private long maxNum;

        public long getIntegral() {
            return integral;
        }

        public long getIntegralNow() {
            return integralNow;
        }

        public long getMaxNum() {
            return maxNum;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isCanUpper() {
            return canUpper;
        }

        public void setCanUpper(boolean canUpper) {
            this.canUpper = canUpper;
        }

        public void setIntegral(long integral) {
            this.integral = integral;
        }

        public void setIntegralNow(long integralNow) {
            this.integralNow = integralNow;
        }

        public void setMaxNum(long maxNum) {
            this.maxNum = maxNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
