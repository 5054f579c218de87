/*
 * Holds message counts in a nested DataBean: business, system and total, each kept as a string.
 * The total is a separate stored value and is never derived from the other two here.
 */
package com.zalbelia.retrofit_http_library.http.cps.usermessage;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UserMessageCountResult extends BaseHttpResult {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String businessMassageCount;
        private String systemMessageCount;
        /**
         * Nothing keeps total equal to the sum: with counts "3" and "4" it still reads whatever
         * was set, not necessarily "7", and adding counts needs Integer.parseInt on each, which
         * throws on null or non-numeric text.
         */
        private String total;

        public String getBusinessMassageCount() {
            return businessMassageCount;
        }

        public void setBusinessMassageCount(String businessMassageCount) {
            this.businessMassageCount = businessMassageCount;
        }

        public String getSystemMessageCount() {
            return systemMessageCount;
        }

        public void setSystemMessageCount(String systemMessageCount) {
            this.systemMessageCount = systemMessageCount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
