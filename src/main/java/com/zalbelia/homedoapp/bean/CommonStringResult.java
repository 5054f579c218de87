/*
 * Response type whose whole payload is one string, which is null when the field is absent.
 */
package com.zalbelia.homedoapp.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class CommonStringResult extends NewBaseHttpResult {
    private String data;

    public String getData() {
        return data;
    }
}
