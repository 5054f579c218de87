/*
 * Turns Retrofit's two callback paths into one success method and one failure method that takes a
 * message and a numeric code. HTTP 2xx responses go to onSuccess. Any other status, transport
 * error or JSON parse error is logged through HttpLog and reported to onFailed. The non-HTTP cases
 * use negative codes so they cannot collide with HTTP status codes.
 */
package com.zalbelia.homedoapp.retrofit.base.callbacks;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.zalbelia.homedoapp.retrofit.base.HttpLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：网络请求回调基类
 * 请求成功时把响应交给 onSuccess，HTTP 错误、网络异常、数据解析异常都交给 onFailed
 */
public abstract class BaseCallback<T> implements Callback<T> {

    // 网络异常（无响应）的错误码
    public static final int CODE_NETWORK_ERROR = -1;
    // 数据解析异常的错误码
    public static final int CODE_PARSE_ERROR = -2;

    public static final String MSG_NETWORK_ERROR = "网络连接异常，请检查网络后重试";
    public static final String MSG_PARSE_ERROR = "数据解析异常";
    public static final String MSG_SERVER_ERROR = "服务器繁忙，请稍后重试";

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailed(String msg, int code);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            HttpLog.e("http " + response.code() + " " + call.request().url());
            // The HTTP status itself becomes the code; for example, a 502 is reported with the
            // generic server message.
            onFailed(MSG_SERVER_ERROR, response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        HttpLog.e(call.request().url() + " " + t);
        // Gson errors raised while converting the body arrive in onFailure rather than onResponse,
        // so they are told apart by exception type and get -2.
        if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
            onFailed(MSG_PARSE_ERROR, CODE_PARSE_ERROR);
        } else {
            // Every other throwable, including timeouts and lost connections, gets -1.
            onFailed(MSG_NETWORK_ERROR, CODE_NETWORK_ERROR);
        }
    }
}
