/*
 * Adds one string payload, data, to NewBaseHttpResult; it is null until filled.
 */
package com.zalbelia.homedoapp.bean.user.login;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CheckAccountResult extends NewBaseHttpResult {
    private String data;

    public String getData() {
        return data;
    }
}
