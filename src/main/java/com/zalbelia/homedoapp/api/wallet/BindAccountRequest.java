/*
 * Sets the withdrawal account by sending a JSON string that the caller built. The callback treats
 * a body whose result code equals FAILED_CODE as a failure and passes the server's description to
 * onFailed. Any other body, including null, goes to onSuccess.
 */
package com.zalbelia.homedoapp.api.wallet;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 设置提现账号（支付宝或银行卡），请求体为调用方给出的 json
 */
public class BindAccountRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public BindAccountRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String json) {
        RequestParams params = new RequestParams();
        // The string becomes the whole request body, so the caller must supply complete JSON.
        params.setJsonString(json);
        return params;
    }

    private HttpCommand newHttpCommand(String json) {
        HttpCommand command = new BindAccountCmd(mContext, getParams(json));
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener == null) {
                    // Without a listener the response is dropped.
                    return;
                }
                StringResult body = response.body();
                // 业务未通过（如验证码错误）时按失败提示服务端的说明
                if (body != null && FAILED_CODE.equals(body.getRespCode())) {
                    // The code given to onFailed is FAILED_CODE parsed as an int, so that constant
                    // must hold a decimal number.
                    mListener.onFailed(body.getRespDesc(), Integer.parseInt(FAILED_CODE));
                } else {
                    mListener.onSuccess(body);
                }
            }
        });
        return command;
    }

    public void request(String json) {
        newHttpCommand(json).execute();
    }
}
