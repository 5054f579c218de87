/*
 * Plain holder of four account-access values: a perControl string, an Authority flag, an account
 * string and an add time, each behind a getter and setter with no logic.
 */
package com.zalbelia.homedoapp.bean.member;

public class NewAccountAccessData {

    private String perControl;
    /**
     * A primitive boolean, so an unset value reads as false. Its getter is isAuthority, and
     * perControl is the only field name that starts in lower case.
     */
    private boolean Authority;
    private String AccountStr;
    private String AddTime;

    public String getPerControl() {
        return perControl;
    }

    public boolean isAuthority() {
        return Authority;
    }

    public String getAccountStr() {
        return AccountStr;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setPerControl(String perControl) {
        this.perControl = perControl;
    }

    public void setAuthority(boolean Authority) {
        this.Authority = Authority;
    }

    public void setAccountStr(String AccountStr) {
        this.AccountStr = AccountStr;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }
}
