/*
 * Base for CPS commands. Subclasses supply getCall(). This class points the Retrofit setup at the
 * CPS client, builds the service from it, and wraps the request params as a JSON body for that
 * call.
 */
package com.zalbelia.homedoapp.cps.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.retrofit_client.RetrofitClientCps;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * 功能描述：CPS 接口的 http 操作基类，请求发往 CPS 服务（RetrofitClientCps）
 */
public abstract class CpsHttpCmd extends BaseHttpCmdJava {

    public CpsHttpCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Retrofit getRetrofit(Context context) {
        // Overriding this sends every CPS command through the client that RetrofitClientCps builds
        // for the given context.
        return RetrofitClientCps.getRetrofit(context);
    }

    // 通过 retrofit 创建 CpsApiService
    public CpsApiService getCpsApiService() {
        // Relies on the inherited retrofit field being set. Retrofit.create returns a new service
        // proxy on each call.
        return retrofit.create(CpsApiService.class);
    }

    /**
     * json 请求体：调用方给出的 json 串，没有时由业务参数生成
     */
    public RequestBody getJsonBody() {
        // OkHttp encodes the string with the declared UTF-8 charset, so non-ASCII text in the JSON
        // goes out as UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getParams().getJsonString());
    }
}
