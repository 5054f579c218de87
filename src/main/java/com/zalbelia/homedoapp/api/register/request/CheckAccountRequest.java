/*
 * Asks the server whether an account name is already registered. checkAccount sends it as
 * userName. The listener gets the whole Retrofit Response rather than just the body, so it can
 * read the HTTP status and headers as well as the result. Failures pass through as message and
 * code.
 */
package com.zalbelia.homedoapp.api.register.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CheckValidateAccountNewResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckValidateAccountNewCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 校验账号是否已注册
 */
public class CheckAccountRequest extends BaseHttpRequest<Response<CheckValidateAccountNewResult>> {

    private Context mContext;

    public CheckAccountRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String account) {
        RequestParams params = new RequestParams();
        params.putParams("userName", account);
        return params;
    }

    private HttpCommand newHttpCommand(String account) {
        HttpCommand command = new CheckValidateAccountNewCmd(mContext, getParams(account));
        command.setCallback(new NewBaseCallback<CheckValidateAccountNewResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CheckValidateAccountNewResult> response) {
                if (mListener != null) {
                    // The full response is forwarded, so the listener must handle a null body
                    // itself.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    public void checkAccount(String account) {
        newHttpCommand(account).execute();
    }
}
