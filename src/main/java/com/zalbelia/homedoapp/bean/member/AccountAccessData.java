/*
 * Holds one account access record: an account string, an add-time string, an authority flag and a
 * perControl string, each with a plain getter and setter.
 */
package com.zalbelia.homedoapp.bean.member;

public class AccountAccessData {
    /**
     * AddTime : ""
     * Authority : true
     * perControl :
     */

    private String AccountStr;
    /**
     * The fields keep capitalised names such as AddTime while the getters use getAddTime.
     * Authority reads false until set.
     */
    private String AddTime;
    private boolean Authority;
    private String perControl;

    public String getAccountStr() {
        return AccountStr;
    }

    public String getAddTime() {
        return AddTime;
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
        this.AddTime = AddTime;
    }

    public void setAuthority(boolean Authority) {
        this.Authority = Authority;
    }

    public void setPerControl(String perControl) {
        this.perControl = perControl;
    }
}
