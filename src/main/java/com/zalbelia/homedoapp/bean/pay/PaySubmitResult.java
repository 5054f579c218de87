/*
 * Holds a response body as three nested layers: the outer result carries a BaseResp, which carries
 * a ResultData of twelve String fields, so a caller reaches a value through
 * getData().getData().getX(). None of the classes check, convert or combine anything, and each
 * getter returns the field as last set. A level that was never set stays null, so every step of
 * that chain can return null and needs a check before the next call.
 */
package com.zalbelia.homedoapp.bean.pay;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class PaySubmitResult extends NewBaseHttpResult {

    /**
     * Stays null until setData is called, because the class has no constructor that fills it.
     */
    private BaseResp data;

    public BaseResp getData() {
        return data;
    }

    public void setData(BaseResp data) {
        this.data = data;
    }

    /**
     * Middle layer with one field, so the outer and inner objects share the getter name getData,
     * and each call moves exactly one level down.
     */
    public static class BaseResp {
        private ResultData data;

        public ResultData getData() {
            return data;
        }

        public void setData(ResultData data) {
            this.data = data;
        }


        /**
         * All twelve fields are plain Strings with public getters and setters and no checks, so
         * empty, null or malformed values pass through unchanged, and any parsing, such as turning
         * timeStamp into a number, is left to the caller.
         */
        public static class ResultData {

            private String appId;
            private String codeUrl;
            private String mchId;
            private String nonceStr;
            private String orderStr;
            private String packageInfo;
            private String paySign;
            private String prepayId;
            private String signType;
            private String timeStamp;
            private String tn;
            private String wxPayTradeNo;

            public String getAppId() {
                return appId;
            }

            public String getCodeUrl() {
                return codeUrl;
            }

            public String getMchId() {
                return mchId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getOrderStr() {
                return orderStr;
            }

            public String getPackageInfo() {
                return packageInfo;
            }

            public String getPaySign() {
                return paySign;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSignType() {
                return signType;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getTn() {
                return tn;
            }

            public String getWxPayTradeNo() {
                return wxPayTradeNo;
            }

            /**
             * Setters only assign and keep no link between fields, so setting one value leaves the
             * other eleven as they were.
             */
            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setCodeUrl(String codeUrl) {
                this.codeUrl = codeUrl;
            }

            public void setMchId(String mchId) {
                this.mchId = mchId;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public void setOrderStr(String orderStr) {
                this.orderStr = orderStr;
            }

            public void setPackageInfo(String packageInfo) {
                this.packageInfo = packageInfo;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
            }

            public void setPrepayId(String prepayId) {
                this.prepayId = prepayId;
            }

            public void setSignType(String signType) {
                this.signType = signType;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public void setTn(String tn) {
                this.tn = tn;
            }

            public void setWxPayTradeNo(String wxPayTradeNo) {
                this.wxPayTradeNo = wxPayTradeNo;
            }
        }
    }
}
