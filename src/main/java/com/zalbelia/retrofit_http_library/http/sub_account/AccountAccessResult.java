/*
 * Models a response whose data is a list of account entries, added on top of BaseHttpResult. Each
 * entry holds three strings and a boolean. All state is read and written only through plain
 * getters and setters, with no checks or conversion.
 */
package com.zalbelia.retrofit_http_library.http.sub_account;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

import java.util.List;

public class AccountAccessResult extends BaseHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String AccountStr;
        private String perControl;
        private String addTime;
        /**
         * A fresh entry holds false here until setAuthority runs. Bean introspection names the
         * isAuthority/setAuthority pair "authority", although the field is Authority.
         */
        private boolean Authority;

        public boolean isAuthority() {
            return Authority;
        }

        public void setAuthority(boolean authority) {
            Authority = authority;
        }

        public String getAccountStr() {
            return AccountStr;
        }

        public void setAccountStr(String accountStr) {
            AccountStr = accountStr;
        }

        public String getPerControl() {
            return perControl;
        }

        public void setPerControl(String perControl) {
            this.perControl = perControl;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
