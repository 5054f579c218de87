/*
 * Returns the Retrofit Call for getLongUrl built from getBody(); the response is left entirely to
 * the code that runs the command.
 */
package com.zalbelia.homedoapp.net.http.scan;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 功能描述：获取长链接
 */
public class GetLongUrlCmd extends BaseHttpCmdJava {

    public GetLongUrlCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        return getApiService().getLongUrl(getBody());
    }
}
