/*
 * Holds a list of access records. Each is a DataBean with the same four values as
 * AccountAccessData, though here the add-time field is spelled addTime.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

import java.util.List;

public class AccountAccessResult extends NewBaseHttpResult {
    /**
     * Null until set; getData returns this same list, so edits through it change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addTime : 1474530008908
         * authority : true
         * perControl : OtherAuthority
         */

        private String AccountStr;
        private String addTime;
        /**
         * The field is spelled Authority while the sample key is authority; setAddTime likewise
         * takes a parameter named AddTime but stores it into addTime.
         */
        private boolean Authority;
        private String perControl;

        public String getAccountStr() {
            return AccountStr;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPerControl() {
            return perControl;
        }

        public boolean isAuthority() {
            return Authority;
        }

        public void setAccountStr(String AccountStr) {
            this.AccountStr = AccountStr;
        }

        public void setAddTime(String AddTime) {
            this.addTime = AddTime;
        }

        public void setAuthority(boolean Authority) {
            this.Authority = Authority;
        }

        public void setPerControl(String perControl) {
            this.perControl = perControl;
        }
    }
}
