/*
 * Response model that carries a user id, user name and password inside a nested data block, on top
 * of the shared base result. Values pass through unchanged; nothing is validated or derived from
 * them.
 */
package com.zalbelia.homedoapp.business.livebroadcast.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

/**
 * Response holding the pelvador login details; data is null when the response carries none.
 */
public class LiveVhRegisterInfoResult extends NewBaseHttpResult {

    /**
     * data : {"pelvadorPassword":"","pelvadorUserId":"","pelvadorUserName":""}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the three login values as Strings; each one stays null until its setter is called.
     */
    public static class DataBean {
        /**
         * pelvadorPassword :
         * pelvadorUserId :
         * pelvadorUserName :
         */

        private String pelvadorPassword;
        private String pelvadorUserId;
        private String pelvadorUserName;

        public String getPelvadorPassword() {
            return pelvadorPassword;
        }

        public void setPelvadorPassword(String pelvadorPassword) {
            this.pelvadorPassword = pelvadorPassword;
        }

        public String getPelvadorUserId() {
            return pelvadorUserId;
        }

        public void setPelvadorUserId(String pelvadorUserId) {
            this.pelvadorUserId = pelvadorUserId;
        }

        public String getPelvadorUserName() {
            return pelvadorUserName;
        }

        public void setPelvadorUserName(String pelvadorUserName) {
            this.pelvadorUserName = pelvadorUserName;
        }

        /**
         * Builds a one-line text listing password, user id and user name in that order, each value
         * in single quotes; a null field shows up as null inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "pelvadorPassword='" + pelvadorPassword + '\'' +
                    ", pelvadorUserId='" + pelvadorUserId + '\'' +
                    ", pelvadorUserName='" + pelvadorUserName + '\'' +
                    '}';
        }
    }
}
