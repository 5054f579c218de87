/*
 * Models a balance response on top of BaseHttpResult: a nested Data object with three amount
 * strings and two flags, with date and ip strings beside it. Values pass through the setters
 * unchanged, and nothing parses, sums or compares the amounts.
 */
package com.zalbelia.retrofit_http_library.http.user_page.my_balance;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

/**
 * 获取我的余额
 */
public class GetMyBalanceResult extends BaseHttpResult {

    private Data data;
    private String date;
    private String ip;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public static class Data {

        /**
         * These three amounts have package access, so code in this package can read or write them
         * without the accessors. They stay Strings, so any arithmetic on them needs parsing first,
         * and a never-set amount is null.
         */
        String canAmount;
        String sumAmount;
        String useAmount;
        private boolean isZJBAccount;
        private boolean isApprove;

        public String getCanAmount() {
            return canAmount;
        }

        public void setCanAmount(String canAmount) {
            this.canAmount = canAmount;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getUseAmount() {
            return useAmount;
        }

        public void setUseAmount(String useAmount) {
            this.useAmount = useAmount;
        }

        /**
         * Bean introspection reads the isZJBAccount/setZJBAccount pair as the property
         * "ZJBAccount", not as the field name isZJBAccount. The isApprove/setApprove pair likewise
         * becomes "approve".
         */
        public boolean isZJBAccount() {
            return isZJBAccount;
        }

        public void setZJBAccount(boolean ZJBAccount) {
            isZJBAccount = ZJBAccount;
        }

        public boolean isApprove() {
            return isApprove;
        }

        public void setApprove(boolean approve) {
            isApprove = approve;
        }
    }

}
