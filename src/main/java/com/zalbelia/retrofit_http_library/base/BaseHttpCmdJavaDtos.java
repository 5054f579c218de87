/*
 * The same as BaseHttpCmdJava, except that the preset-payload check looks for a "dtos" entry
 * instead of "jdata". getParams creates RequestParams if none exist and either logs the existing
 * "dtos" value or runs buildJdata. getBody sends the JSON from getParams as a UTF-8
 * application/json body through JavaRetrofitClient.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.JavaRetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * java ser dtos
 *
 */

public class BaseHttpCmdJavaDtos extends BaseHttpCmd {


    public BaseHttpCmdJavaDtos(Context pContext, RequestParams pParams) {
        super(pContext, pParams);
    }

    @Override
    public Retrofit getRetrofit(Context pContext) {
        return JavaRetrofitClient.getRetrofit(pContext);
    }

    @Override
    public RequestParams getParams() {
        if (params == null) {
            params = new RequestParams();
        }
        // A preset "dtos" payload is logged as it stands and skips configureExtraParams.
        if(params.getParentParams().containsKey("dtos")){
            // A params set holding only "jdata" has no "dtos" key, so it still goes to buildJdata.
            HttpLog.resultJson(params.getParentParams().get("dtos"));
        } else {
            buildJdata(params);
        }
        return params;
    }

    public RequestBody getBody() {
        //application/json
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getParams().getJson());
    }
}
