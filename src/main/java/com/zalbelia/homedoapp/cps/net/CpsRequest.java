/*
 * Base for CPS request classes. A subclass builds RequestParams, wraps them in a CpsHttpCmd and
 * passes that to executeCmd. executeCmd attaches a callback that forwards the outcome to the
 * inherited mListener, then starts the command.
 */
package com.zalbelia.homedoapp.cps.net;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 功能描述：CPS 请求的基类，执行命令并把返回的结果交给 mListener
 */
public class CpsRequest<T> extends BaseHttpRequest<T> {

    protected Context mContext;

    public CpsRequest(Context context) {
        mContext = context;
    }

    /**
     * 以 json 串作为请求体的参数
     */
    protected RequestParams jsonParams(String json) {
        // Puts the given JSON string into params, where CpsHttpCmd.getJsonBody() reads it back
        // through getJsonString().
        RequestParams params = new RequestParams();
        params.setJsonString(json);
        return params;
    }

    /**
     * 执行请求，成功时把 response.body() 交给监听
     */
    protected void executeCmd(HttpCommand httpCommand) {
        // The callback must be attached before execute() so the outcome reaches the listener. If
        // no listener is registered, both results are dropped without error. A successful Retrofit
        // response can still carry a null body.
        httpCommand.setCallback(new NewBaseCallback<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        httpCommand.execute();
    }
}
