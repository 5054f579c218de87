/*
 * Checks whether an account identified by a phone number or email already exists. checkPhone
 * builds a one-field form, wraps it in a CheckValidateAccountCmd with a callback attached, and
 * executes it. The callback passes failures unchanged to mListener. On success it forwards only
 * the data string of the CheckAccountResult body. Nothing is delivered when no listener is set.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.CheckAccountResult;
import com.zalbelia.homedoapp.net.http.user.login.CheckValidateAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 验证账号是否存在(邮箱/手机号)
 */

public class CheckAccountRequest extends BaseHttpRequest<String> {
    private Context context;

    public CheckAccountRequest(Context context) {
        this.context = context;
    }

    /**
     * The value is sent under the generic key "text", so the same call can carry either a phone
     * number or an email address.
     */
    private RequestParams getParams(String phoneNum) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("text", phoneNum);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String phoneNum) {
        RequestParams params = getParams(phoneNum);
        HttpCommand httpCommand = new CheckValidateAccountCmd(context, params);
        NewBaseCallback<CheckAccountResult> baseCallback = new NewBaseCallback<CheckAccountResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CheckAccountResult> response) {
                if (null != mListener) {
                    // Unwraps the body so the listener gets only its data field, not the whole
                    // result object; the body is assumed non-null here.
                    mListener.onSuccess(response.body().getData());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }

    /**
     * Each call builds a fresh command and callback, so one request object can run several checks.
     * The result is delivered through mListener, not returned.
     */
    public void checkPhone(String phoneNum) {
        HttpCommand httpCommand = newHttpCommand(phoneNum);
        httpCommand.execute();
    }
}
