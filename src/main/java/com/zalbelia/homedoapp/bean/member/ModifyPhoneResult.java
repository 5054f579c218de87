/*
 * Response type whose only extra member is a String data, read through getData.
 */
package com.zalbelia.homedoapp.bean.member;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ModifyPhoneResult extends NewBaseHttpResult {
    private String data;

    public String getData() {
        return data;
    }
}
