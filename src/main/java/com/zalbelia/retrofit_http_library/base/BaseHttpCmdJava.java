/*
 * An HTTP command that sends its parameters as a JSON body through JavaRetrofitClient. getParams
 * creates RequestParams if none exist. If a "jdata" entry is already present it is logged;
 * otherwise buildJdata fills it in. getBody turns the result of getParams into an application/json
 * request body.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmd;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.retrofit_client.JavaRetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class BaseHttpCmdJava extends BaseHttpCmd {


    public BaseHttpCmdJava(Context pContext, RequestParams pParams) {
        super(pContext, pParams);
    }

    @Override
    public Retrofit getRetrofit(Context pContext) {
        // Overrides the default RetrofitClient so these commands use the Java-service client.
        return JavaRetrofitClient.getRetrofit(pContext);
    }

    @Override
    public RequestParams getParams() {
        // Lets a command built with null params still produce a body, instead of throwing in
        // getBody.
        if (params == null) {
            params = new RequestParams();
        }
        // When a prebuilt "jdata" entry is present it is only logged and the extra params are not
        // added.
        if(params.getParentParams().containsKey("jdata")){
            HttpLog.resultJson(params.getParentParams().get("jdata"));
        } else {
            buildJdata(params);
        }
        return params;
    }

    public RequestBody getBody() {
        // Each call goes through getParams again, so the jdata check and buildJdata run on every
        // getBody call.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), getParams().getJson());
    }
}
