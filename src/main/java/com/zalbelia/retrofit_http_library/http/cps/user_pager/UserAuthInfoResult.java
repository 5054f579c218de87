/*
 * Adds one data string to the base result; the field is package-private, so same-package code can
 * read or write it without the accessors.
 */
package com.zalbelia.retrofit_http_library.http.cps.user_pager;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpResult;

public class UserAuthInfoResult extends BaseHttpResult {


    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
