/*
 * Fetches data from otherType, which takes no arguments, so any RequestParams passed in are not
 * sent; CompanyTypeCmd works the same way.
 */
package com.zalbelia.homedoapp.net.http.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

public class OtherTypeCmd extends BaseHttpCmdJava {


    public OtherTypeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        return getApiService().otherType();
    }

}
