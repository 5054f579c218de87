/*
 * Read-only response with the same three fields as DeductServiceNumData, each false or null until
 * filled from outside.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class DeductServiceNumResult extends NewBaseHttpResult {
    private boolean data;
    private String msg;
    private boolean permission;

    public boolean isData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isPermission() {
        return permission;
    }
}
