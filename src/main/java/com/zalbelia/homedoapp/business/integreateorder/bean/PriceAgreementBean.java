/*
 * Response type extending NewBaseHttpResult whose data object carries a single pact string; data
 * and pact both stay null until they are set.
 */
package com.zalbelia.homedoapp.business.integreateorder.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class PriceAgreementBean extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String pact;

        public String getPact() {
            return pact;
        }

        public void setPact(String pact) {
            this.pact = pact;
        }
    }
}
