/*
 * Response type whose DataBean holds three balance amounts as doubles and three boolean flags.
 * data is null until set.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class GetMyBalanceResult extends NewBaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * canAmount, sumAmount and useAmount are stored independently; no sum or difference
         * between them is computed or checked here.
         */
        private double canAmount;
        /**
         * The boolean getters double the prefix, as in isIsApprove, isIsCanRecharge and
         * isIsZJBAccount. The setters are setIsApprove and the like.
         */
        private boolean isApprove;
        private boolean isCanRecharge;
        private boolean isZJBAccount;
        private double sumAmount;
        /**
         * Each double and boolean defaults to 0 or false when unset, so a missing value looks like
         * a real zero or a false flag.
         */
        private double useAmount;

        public double getCanAmount() {
            return canAmount;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public double getUseAmount() {
            return useAmount;
        }

        public boolean isIsApprove() {
            return isApprove;
        }

        public boolean isIsCanRecharge() {
            return isCanRecharge;
        }

        public boolean isIsZJBAccount() {
            return isZJBAccount;
        }

        public void setCanAmount(double canAmount) {
            this.canAmount = canAmount;
        }

        public void setIsApprove(boolean isApprove) {
            this.isApprove = isApprove;
        }

        public void setIsCanRecharge(boolean isCanRecharge) {
            this.isCanRecharge = isCanRecharge;
        }

        public void setIsZJBAccount(boolean isZJBAccount) {
            this.isZJBAccount = isZJBAccount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setUseAmount(double useAmount) {
            this.useAmount = useAmount;
        }
    }
}
