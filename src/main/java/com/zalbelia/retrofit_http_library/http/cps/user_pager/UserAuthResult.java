/*
 * Adds two authentication flags to the base result, both stored as strings rather than booleans,
 * so callers must compare their text.
 */
package com.zalbelia.retrofit_http_library.http.cps.user_pager;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UserAuthResult extends BaseHttpResult {

    /**
     * Null when never set, so comparisons should call equals on the constant side to avoid a
     * NullPointerException.
     */
    private String isRealNameAuth;
    private String isSkillAuth;

    public String getIsRealNameAuth() {
        return isRealNameAuth;
    }

    public void setIsRealNameAuth(String isRealNameAuth) {
        this.isRealNameAuth = isRealNameAuth;
    }

    public String getIsSkillAuth() {
        return isSkillAuth;
    }

    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }
}
