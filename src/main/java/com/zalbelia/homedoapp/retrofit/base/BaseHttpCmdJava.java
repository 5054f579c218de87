/*
 * Sends a command's parameters as a JSON request body through the client from JavaRetrofitClient.
 * Its getParams adds none of the common token, version or device fields and only makes sure jdata
 * exists.
 */
package com.zalbelia.homedoapp.retrofit.base;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.retrofit_client.JavaRetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class BaseHttpCmdJava extends BaseHttpCmd {

    public BaseHttpCmdJava(Context context, RequestParams params) {
        super(context, params);
    }

    /**
     * Unlike the parent, this adds no HttpConfig fields. Only the jdata step is kept.
     */
    @Override
    public RequestParams getParams() {
        if (params == null) {
            params = new RequestParams();
        }

        if (!params.getParentParams().containsKey(PARAM_JDATA)) {
            buildJdata(params);
        } else {
            HttpLog.resultJson(params.getParentParams().get(PARAM_JDATA));
        }
        return params;
    }


    /**
     * execute in BaseHttpCmd calls this override, so commands of this type use the Java client.
     */
    public Retrofit getRetrofit(Context context) {
        return JavaRetrofitClient.getRetrofit(context);
    }

    /**
     * The body text comes from getJson, while getArraysBody uses getJsonString. Both bodies use
     * the same JSON UTF-8 media type.
     */
    public RequestBody getBody() {
        String json = getParams().getJson();
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }

    public RequestBody getArraysBody() {
        String json = getParams().getJsonString();
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }
}
